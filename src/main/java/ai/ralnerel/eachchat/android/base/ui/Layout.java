/*
 * Runtime class annotation carrying a layout resource id that BaseActivityV2.onCreate reads by
 * reflection and inflates.
 */
package ai.ralnerel.eachchat.android.base.ui;

import java.lang.annotation.ElementType;
import java.lang.annotation.Inherited;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Inherited
//注解的生命周期为运行时
@Retention(RetentionPolicy.RUNTIME)
//注解可声明在类上
@Target({ElementType.TYPE})
public @interface Layout {
    int value();
}
