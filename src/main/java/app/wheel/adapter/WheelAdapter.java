package app.wheel.adapter;

/**
 * Wheel adapter interface. Provides the items of a wheel.
 */

public interface WheelAdapter<T> {

    /**
     * 返回此轮适配器中的项目总数
     *
     * @return the items count
     */
    int getItemsCount();

    /**
     * * 返回索引位置处的该轮的项目
     *
     * @param index 项目位置
     * @return the wheel item
     */
    T getItem(int index);

}
