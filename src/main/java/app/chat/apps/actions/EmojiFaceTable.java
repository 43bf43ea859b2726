/*
 * Holds a fixed table of EmojiBean entries, each pairing a drawable id from DrawableIds with text
 * that CodePointString builds from one or two code points. The whole array is built once, by the
 * class's static initializer, the first time the class is used. Callers then read it by index
 * through the static entries field. Most rows turn a hex string into an int with
 * Integer.parseInt(text, 16); the first two pass int literals directly.
 */
package app.chat.apps.actions;

import app.resources.DrawableIds;

import com.sj.emoji.EmojiBean;

/**
 * Has no instance state; everything lives in the static entries array. Because entries is a public
 * array, final fixes only the reference: any code can overwrite a slot, and every other reader
 * then sees that change.
 */
public class EmojiFaceTable {

    /**
     * Integer.parseInt(s, 16) reads base 16 in either letter case, so "1F602" and "1f602" both
     * give 0x1F602 = 65536 + 62978 = 128514. A string that is not valid hex throws
     * NumberFormatException during static initialization, so the class fails to load and each
     * later use of it fails as well. Row two instead passes 0x263A and then 0xfe0f to
     * fromCodePoints, so its text is built from two code points. Blank lines only group the
     * source: the array is one flat sequence in written order. The trailing comma lets a row be
     * appended without touching the one before it.
     */
    public static final EmojiBean[] entries = {
            new EmojiBean(DrawableIds.emoji_1f47b, CodePointString.fromCodePoint(0x1f600)),
            new EmojiBean(DrawableIds.emoji_1f47b, CodePointString.fromCodePoints(0x263A, 0xfe0f)),
            new EmojiBean(DrawableIds.emoji_1f47b, CodePointString.fromCodePoint(Integer.parseInt("1F602", 16))),
            new EmojiBean(DrawableIds.emoji_1f47b, CodePointString.fromCodePoint(Integer.parseInt("1F923", 16))),
            new EmojiBean(DrawableIds.emoji_1f47b, CodePointString.fromCodePoint(Integer.parseInt("1F603", 16))),
            new EmojiBean(DrawableIds.emoji_1f47b, CodePointString.fromCodePoint(Integer.parseInt("1F604", 16))),

            new EmojiBean(DrawableIds.emoji_1f47b, CodePointString.fromCodePoint(Integer.parseInt("1f605", 16))),
            new EmojiBean(DrawableIds.emoji_1f602, CodePointString.fromCodePoint(Integer.parseInt("1f606", 16))),
            new EmojiBean(DrawableIds.emoji_1f609, CodePointString.fromCodePoint(Integer.parseInt("1f609", 16))),//眨眼
            new EmojiBean(DrawableIds.emoji_1f60a, CodePointString.fromCodePoint(Integer.parseInt("1f60a", 16))),//微笑
            new EmojiBean(DrawableIds.emoji_1f60b, CodePointString.fromCodePoint(Integer.parseInt("1f60b", 16))),
            new EmojiBean(DrawableIds.emoji_1f60c, CodePointString.fromCodePoint(Integer.parseInt("1f60e", 16))),//得意

            new EmojiBean(DrawableIds.emoji_1f60d, CodePointString.fromCodePoint(Integer.parseInt("1f60d", 16))),//色
            new EmojiBean(DrawableIds.emoji_1f60f, CodePointString.fromCodePoint(Integer.parseInt("1f618", 16))),//飞
            new EmojiBean(DrawableIds.emoji_1f612, CodePointString.fromCodePoint(Integer.parseInt("1f970", 16))),
            new EmojiBean(DrawableIds.emoji_1f613, CodePointString.fromCodePoint(Integer.parseInt("1f617", 16))),
            new EmojiBean(DrawableIds.emoji_1f614, CodePointString.fromCodePoint(Integer.parseInt("1f619", 16))),
            new EmojiBean(DrawableIds.emoji_1f616, CodePointString.fromCodePoint(Integer.parseInt("1f61a", 16))),

            new EmojiBean(DrawableIds.emoji_1f618, CodePointString.fromCodePoint(Integer.parseInt("1f642", 16))),
            new EmojiBean(DrawableIds.emoji_1f618, CodePointString.fromCodePoint(Integer.parseInt("1f917", 16))),
            new EmojiBean(DrawableIds.emoji_1f61a, CodePointString.fromCodePoint(Integer.parseInt("1f929", 16))),
            new EmojiBean(DrawableIds.emoji_1f61c, CodePointString.fromCodePoint(Integer.parseInt("1f914", 16))),//疑问
            new EmojiBean(DrawableIds.emoji_1f61d, CodePointString.fromCodePoint(Integer.parseInt("1f928", 16))),//眉挑

            new EmojiBean(DrawableIds.emoji_1f61e, CodePointString.fromCodePoint(Integer.parseInt("1f610", 16))),//无语
            new EmojiBean(DrawableIds.emoji_1f620, CodePointString.fromCodePoint(Integer.parseInt("1f611", 16))),//无语
            new EmojiBean(DrawableIds.emoji_1f621, CodePointString.fromCodePoint(Integer.parseInt("1f636", 16))),//无口
            new EmojiBean(DrawableIds.emoji_1f622, CodePointString.fromCodePoint(Integer.parseInt("1f644", 16))),//眼球
            new EmojiBean(DrawableIds.emoji_1f623, CodePointString.fromCodePoint(Integer.parseInt("1f60f", 16))),//邪笑

            new EmojiBean(DrawableIds.emoji_1f624, CodePointString.fromCodePoint(Integer.parseInt("1f623", 16))),//囧
            new EmojiBean(DrawableIds.emoji_1f625, CodePointString.fromCodePoint(Integer.parseInt("1f625", 16))),//伤心
            new EmojiBean(DrawableIds.emoji_1f628, CodePointString.fromCodePoint(Integer.parseInt("1f62e", 16))),//惊讶
            new EmojiBean(DrawableIds.emoji_1f629, CodePointString.fromCodePoint(Integer.parseInt("1f910", 16))),//拉链嘴
            new EmojiBean(DrawableIds.emoji_1f62a, CodePointString.fromCodePoint(Integer.parseInt("1f62f", 16))),

            new EmojiBean(DrawableIds.emoji_1f62b, CodePointString.fromCodePoint(Integer.parseInt("1f62a", 16))),
            new EmojiBean(DrawableIds.emoji_1f62d, CodePointString.fromCodePoint(Integer.parseInt("1f62b", 16))),
            new EmojiBean(DrawableIds.emoji_1f630, CodePointString.fromCodePoint(Integer.parseInt("1f634", 16))),//想睡
            new EmojiBean(DrawableIds.emoji_1f631, CodePointString.fromCodePoint(Integer.parseInt("1f60c", 16))),
            new EmojiBean(DrawableIds.emoji_1f632, CodePointString.fromCodePoint(Integer.parseInt("1f61b", 16))),//舔舌

            new EmojiBean(DrawableIds.emoji_1f633, CodePointString.fromCodePoint(Integer.parseInt("1f61c", 16))),
            new EmojiBean(DrawableIds.emoji_1f635, CodePointString.fromCodePoint(Integer.parseInt("1f61d", 16))),//吐舌
            new EmojiBean(DrawableIds.emoji_1f637, CodePointString.fromCodePoint(Integer.parseInt("1f924", 16))),//口水
            new EmojiBean(DrawableIds.emoji_1f600, CodePointString.fromCodePoint(Integer.parseInt("1f612", 16))),
            new EmojiBean(DrawableIds.emoji_1f607, CodePointString.fromCodePoint(Integer.parseInt("1f613", 16))),
            new EmojiBean(DrawableIds.emoji_1f608, CodePointString.fromCodePoint(Integer.parseInt("1f614", 16))),

            new EmojiBean(DrawableIds.emoji_1f60e, CodePointString.fromCodePoint(Integer.parseInt("1f615", 16))),
            new EmojiBean(DrawableIds.emoji_1f610, CodePointString.fromCodePoint(Integer.parseInt("1f643", 16))),
            new EmojiBean(DrawableIds.emoji_1f611, CodePointString.fromCodePoint(Integer.parseInt("1f911", 16))),//钱
            new EmojiBean(DrawableIds.emoji_1f615, CodePointString.fromCodePoint(Integer.parseInt("1f632", 16))),
            new EmojiBean(DrawableIds.emoji_1f617, CodePointString.fromCodePoint(Integer.parseInt("1f641", 16))),//皱眉
            new EmojiBean(DrawableIds.emoji_1f619, CodePointString.fromCodePoint(Integer.parseInt("1f616", 16))),
            new EmojiBean(DrawableIds.emoji_1f61b, CodePointString.fromCodePoint(Integer.parseInt("1f61e", 16))),
            new EmojiBean(DrawableIds.emoji_1f61f, CodePointString.fromCodePoint(Integer.parseInt("1f61f", 16))),//纠结
            new EmojiBean(DrawableIds.emoji_1f626, CodePointString.fromCodePoint(Integer.parseInt("1f624", 16))),//喷气
            new EmojiBean(DrawableIds.emoji_1f627, CodePointString.fromCodePoint(Integer.parseInt("1f622", 16))),//泪奔
            new EmojiBean(DrawableIds.emoji_1f62c, CodePointString.fromCodePoint(Integer.parseInt("1f62d", 16))),//大哭
            new EmojiBean(DrawableIds.emoji_1f62e, CodePointString.fromCodePoint(Integer.parseInt("1f626", 16))),
            new EmojiBean(DrawableIds.emoji_1f62f, CodePointString.fromCodePoint(Integer.parseInt("1f627", 16))),
            new EmojiBean(DrawableIds.emoji_1f634, CodePointString.fromCodePoint(Integer.parseInt("1f628", 16))),//惊吓
            new EmojiBean(DrawableIds.emoji_1f636, CodePointString.fromCodePoint(Integer.parseInt("1f629", 16))),//好累
            new EmojiBean(DrawableIds.emoji_1f4a9, CodePointString.fromCodePoint(Integer.parseInt("1f92f", 16))),//爆炸
            new EmojiBean(DrawableIds.emoji_1f47b, CodePointString.fromCodePoint(Integer.parseInt("1f62c", 16))),
            new EmojiBean(DrawableIds.emoji_1f480, CodePointString.fromCodePoint(Integer.parseInt("1f630", 16))),//紧张
            new EmojiBean(DrawableIds.emoji_1f480, CodePointString.fromCodePoint(Integer.parseInt("1f631", 16))),//惊愕
            new EmojiBean(DrawableIds.emoji_1f480, CodePointString.fromCodePoint(Integer.parseInt("1f975", 16))),//热
            new EmojiBean(DrawableIds.emoji_1f480, CodePointString.fromCodePoint(Integer.parseInt("1f976", 16))),//冷
            new EmojiBean(DrawableIds.emoji_1f480, CodePointString.fromCodePoint(Integer.parseInt("1f633", 16))),
            new EmojiBean(DrawableIds.emoji_1f480, CodePointString.fromCodePoint(Integer.parseInt("1f92a", 16))),//大脑短路
            new EmojiBean(DrawableIds.emoji_1f480, CodePointString.fromCodePoint(Integer.parseInt("1f635", 16))),//头晕
            new EmojiBean(DrawableIds.emoji_1f480, CodePointString.fromCodePoint(Integer.parseInt("1f621", 16))),//愤怒
            new EmojiBean(DrawableIds.emoji_1f480, CodePointString.fromCodePoint(Integer.parseInt("1f620", 16))),//生气
            new EmojiBean(DrawableIds.emoji_1f480, CodePointString.fromCodePoint(Integer.parseInt("1f92c", 16))),//脏话
            new EmojiBean(DrawableIds.emoji_1f480, CodePointString.fromCodePoint(Integer.parseInt("1f637", 16))),//口罩
            new EmojiBean(DrawableIds.emoji_1f480, CodePointString.fromCodePoint(Integer.parseInt("1f912", 16))),//生病
            new EmojiBean(DrawableIds.emoji_1f480, CodePointString.fromCodePoint(Integer.parseInt("1f915", 16))),//骨折
            new EmojiBean(DrawableIds.emoji_1f480, CodePointString.fromCodePoint(Integer.parseInt("1f922", 16))),//恶心
            new EmojiBean(DrawableIds.emoji_1f480, CodePointString.fromCodePoint(Integer.parseInt("1f92e", 16))),//恶心，想吐
            new EmojiBean(DrawableIds.emoji_1f480, CodePointString.fromCodePoint(Integer.parseInt("1f927", 16))),//鼻涕
            new EmojiBean(DrawableIds.emoji_1f480, CodePointString.fromCodePoint(Integer.parseInt("1f607", 16))),//天使
            new EmojiBean(DrawableIds.emoji_1f480, CodePointString.fromCodePoint(Integer.parseInt("1f920", 16))),//牛仔
            new EmojiBean(DrawableIds.emoji_1f480, CodePointString.fromCodePoint(Integer.parseInt("1f921", 16))),//小丑
            new EmojiBean(DrawableIds.emoji_1f480, CodePointString.fromCodePoint(Integer.parseInt("1f973", 16))),//生日
            new EmojiBean(DrawableIds.emoji_1f480, CodePointString.fromCodePoint(Integer.parseInt("1f974", 16))),

            new EmojiBean(DrawableIds.emoji_1f480, CodePointString.fromCodePoint(Integer.parseInt("1f97a", 16))),//可怜
            new EmojiBean(DrawableIds.emoji_1f480, CodePointString.fromCodePoint(Integer.parseInt("1f925", 16))),//鼻子大
            new EmojiBean(DrawableIds.emoji_1f480, CodePointString.fromCodePoint(Integer.parseInt("1f92b", 16))),//嘘
            new EmojiBean(DrawableIds.emoji_1f480, CodePointString.fromCodePoint(Integer.parseInt("1f92d", 16))),//害羞
            new EmojiBean(DrawableIds.emoji_1f480, CodePointString.fromCodePoint(Integer.parseInt("1f9d0", 16))),//鉴定
            new EmojiBean(DrawableIds.emoji_1f480, CodePointString.fromCodePoint(Integer.parseInt("1f913", 16))),//书呆子

            new EmojiBean(DrawableIds.emoji_1f480, CodePointString.fromCodePoint(Integer.parseInt("1f608", 16))),//微笑的恶魔
            new EmojiBean(DrawableIds.emoji_1f480, CodePointString.fromCodePoint(Integer.parseInt("1f47f", 16))),//恶魔
            new EmojiBean(DrawableIds.emoji_1f480, CodePointString.fromCodePoint(Integer.parseInt("1f479", 16))),//魔鬼
            new EmojiBean(DrawableIds.emoji_1f480, CodePointString.fromCodePoint(Integer.parseInt("1f47a", 16))),
            new EmojiBean(DrawableIds.emoji_1f480, CodePointString.fromCodePoint(Integer.parseInt("1f480", 16))),//骷髅
            new EmojiBean(DrawableIds.emoji_1f480, CodePointString.fromCodePoint(Integer.parseInt("1f47b", 16))),

            new EmojiBean(DrawableIds.emoji_1f480, CodePointString.fromCodePoint(Integer.parseInt("1f47d", 16))),//外星
            new EmojiBean(DrawableIds.emoji_1f480, CodePointString.fromCodePoint(Integer.parseInt("1f916", 16))),//机器人
            new EmojiBean(DrawableIds.emoji_1f480, CodePointString.fromCodePoint(Integer.parseInt("1f4a9", 16))),//屎
            new EmojiBean(DrawableIds.emoji_1f480, CodePointString.fromCodePoint(Integer.parseInt("1f383", 16))),
            new EmojiBean(DrawableIds.emoji_1f480, CodePointString.fromCodePoint(Integer.parseInt("1f63a", 16))),
            new EmojiBean(DrawableIds.emoji_1f480, CodePointString.fromCodePoint(Integer.parseInt("1f638", 16))),

            new EmojiBean(DrawableIds.emoji_1f480, CodePointString.fromCodePoint(Integer.parseInt("1f639", 16))),
            new EmojiBean(DrawableIds.emoji_1f480, CodePointString.fromCodePoint(Integer.parseInt("1f63b", 16))),
            new EmojiBean(DrawableIds.emoji_1f480, CodePointString.fromCodePoint(Integer.parseInt("1f63c", 16))),
            new EmojiBean(DrawableIds.emoji_1f480, CodePointString.fromCodePoint(Integer.parseInt("1f63d", 16))),
            new EmojiBean(DrawableIds.emoji_1f480, CodePointString.fromCodePoint(Integer.parseInt("1f640", 16))),
            new EmojiBean(DrawableIds.emoji_1f480, CodePointString.fromCodePoint(Integer.parseInt("1f63f", 16))),

            new EmojiBean(DrawableIds.emoji_1f480, CodePointString.fromCodePoint(Integer.parseInt("1f63e", 16))),
            new EmojiBean(DrawableIds.emoji_1f47b, CodePointString.fromCodePoint(Integer.parseInt("1f932", 16))),//手心向上
            new EmojiBean(DrawableIds.emoji_1f47b, CodePointString.fromCodePoint(Integer.parseInt("1f450", 16))),//双手上拉的五指
            new EmojiBean(DrawableIds.emoji_1f47b, CodePointString.fromCodePoint(Integer.parseInt("1f64c", 16))),//庆祝
            new EmojiBean(DrawableIds.emoji_1f47b, CodePointString.fromCodePoint(Integer.parseInt("1f44f", 16))),//拍手
            new EmojiBean(DrawableIds.emoji_1f47b, CodePointString.fromCodePoint(Integer.parseInt("1f44d", 16))),//赞
            new EmojiBean(DrawableIds.emoji_1f47b, CodePointString.fromCodePoint(Integer.parseInt("1f44e", 16))),//差
            new EmojiBean(DrawableIds.emoji_1f47b, CodePointString.fromCodePoint(Integer.parseInt("1f44a", 16))),//拳头
            new EmojiBean(DrawableIds.emoji_1f47b, CodePointString.fromCodePoint(Integer.parseInt("1f91b", 16))),
            new EmojiBean(DrawableIds.emoji_1f47b, CodePointString.fromCodePoint(Integer.parseInt("1f91c", 16))),

            new EmojiBean(DrawableIds.emoji_1f47b, CodePointString.fromCodePoint(Integer.parseInt("1f91e", 16))),
            new EmojiBean(DrawableIds.emoji_1f47b, CodePointString.fromCodePoint(Integer.parseInt("1f91f", 16))),//爱你
            new EmojiBean(DrawableIds.emoji_1f47b, CodePointString.fromCodePoint(Integer.parseInt("1f918", 16))),//耶
            new EmojiBean(DrawableIds.emoji_1f47b, CodePointString.fromCodePoint(Integer.parseInt("1f44c", 16))),//OK
            new EmojiBean(DrawableIds.emoji_1f47b, CodePointString.fromCodePoint(Integer.parseInt("1f448", 16))),
            new EmojiBean(DrawableIds.emoji_1f47b, CodePointString.fromCodePoint(Integer.parseInt("1f449", 16))),
            new EmojiBean(DrawableIds.emoji_1f47b, CodePointString.fromCodePoint(Integer.parseInt("1f446", 16))),//上
            new EmojiBean(DrawableIds.emoji_1f47b, CodePointString.fromCodePoint(Integer.parseInt("1f447", 16))),//下

            new EmojiBean(DrawableIds.emoji_1f47b, CodePointString.fromCodePoint(Integer.parseInt("1f91a", 16))),//手背
            new EmojiBean(DrawableIds.emoji_1f47b, CodePointString.fromCodePoint(Integer.parseInt("1f590", 16))),//张开的手掌
            new EmojiBean(DrawableIds.emoji_1f47b, CodePointString.fromCodePoint(Integer.parseInt("1f596", 16))),//瓦肯人礼
            new EmojiBean(DrawableIds.emoji_1f47b, CodePointString.fromCodePoint(Integer.parseInt("1f448", 16))),
            new EmojiBean(DrawableIds.emoji_1f47b, CodePointString.fromCodePoint(Integer.parseInt("1f919", 16))),//呼叫
            new EmojiBean(DrawableIds.emoji_1f47b, CodePointString.fromCodePoint(Integer.parseInt("1f4aa", 16))),//手臂
            new EmojiBean(DrawableIds.emoji_1f47b, CodePointString.fromCodePoint(Integer.parseInt("1f9b5", 16))),//大腿
            new EmojiBean(DrawableIds.emoji_1f47b, CodePointString.fromCodePoint(Integer.parseInt("1f9b6", 16))),//大脚
            new EmojiBean(DrawableIds.emoji_1f47b, CodePointString.fromCodePoint(Integer.parseInt("1f595", 16))),//滚
            new EmojiBean(DrawableIds.emoji_1f47b, CodePointString.fromCodePoint(Integer.parseInt("1f64f", 16))),//请求

    };
}
