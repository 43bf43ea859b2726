package ai.ralnerel.eachchat.android.base;

/**
 * An entry shown in search results, with a main line, a secondary hint, a type and a count.
 */
public interface ISearch {
    /**
     * 主要搜索内容
     */
    String getMainContent();

    /**
     * 搜索内容类型
     * @return
     */
    int getType();

    /**
     * 数量
     * @return
     */
    int getCount();

    /**
     * 次级提示内容
     * @return
     */
    String getMinorContent();
}
