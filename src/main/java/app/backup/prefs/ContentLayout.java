package app.backup.prefs;

import java.lang.annotation.ElementType;
import java.lang.annotation.Inherited;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * {@link BaseCompatActivity}或者{@link BasePlainActivity}的派生类
 * 在class头部声明 {@link ContentLayout}，基类在onCreate中据此设置布局
 */
@Inherited
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface ContentLayout {

    /**
     * @return 布局资源id
     */
    int value();
}
