package app.chat.apps.actions;

import app.resources.DrawableIds;

import emoticon.kit.core.EmoticonBean;
import emoticon.kit.core.CryptoModule;

/**
 * A static table of face and hand emoticons. It is built once, when the class is first
 * initialized, and every reader after that gets the same array instance.
 */
public class EmojiFaceTable {

    public static final EmoticonBean[] entries = {
            new EmoticonBean(DrawableIds.emoji_1f47b, EmojiCodePoints.fromCodePoint(0x1f600)),
            new EmoticonBean(DrawableIds.emoji_1f47b, EmojiCodePoints.fromCodePoints(0x263A, 0xfe0f)),
            new EmoticonBean(DrawableIds.emoji_1f47b, CryptoModule.fromCodePoint(Integer.parseInt("1F602", 16))),
            new EmoticonBean(DrawableIds.emoji_1f47b, CryptoModule.fromCodePoint(Integer.parseInt("1F923", 16))),
            new EmoticonBean(DrawableIds.emoji_1f47b, CryptoModule.fromCodePoint(Integer.parseInt("1F603", 16))),
            new EmoticonBean(DrawableIds.emoji_1f47b, CryptoModule.fromCodePoint(Integer.parseInt("1F604", 16))),

            new EmoticonBean(DrawableIds.emoji_1f47b, CryptoModule.fromCodePoint(Integer.parseInt("1f605", 16))),
            new EmoticonBean(DrawableIds.emoji_1f602, CryptoModule.fromCodePoint(Integer.parseInt("1f606", 16))),
            new EmoticonBean(DrawableIds.emoji_1f609, CryptoModule.fromCodePoint(Integer.parseInt("1f609", 16))),//眨眼
            new EmoticonBean(DrawableIds.emoji_1f60a, CryptoModule.fromCodePoint(Integer.parseInt("1f60a", 16))),//微笑
            new EmoticonBean(DrawableIds.emoji_1f60b, CryptoModule.fromCodePoint(Integer.parseInt("1f60b", 16))),
            new EmoticonBean(DrawableIds.emoji_1f60c, CryptoModule.fromCodePoint(Integer.parseInt("1f60e", 16))),//得意

            new EmoticonBean(DrawableIds.emoji_1f60d, CryptoModule.fromCodePoint(Integer.parseInt("1f60d", 16))),//色
            new EmoticonBean(DrawableIds.emoji_1f60f, CryptoModule.fromCodePoint(Integer.parseInt("1f618", 16))),//飞
            new EmoticonBean(DrawableIds.emoji_1f612, CryptoModule.fromCodePoint(Integer.parseInt("1f970", 16))),
            new EmoticonBean(DrawableIds.emoji_1f613, CryptoModule.fromCodePoint(Integer.parseInt("1f617", 16))),
            new EmoticonBean(DrawableIds.emoji_1f614, CryptoModule.fromCodePoint(Integer.parseInt("1f619", 16))),
            new EmoticonBean(DrawableIds.emoji_1f616, CryptoModule.fromCodePoint(Integer.parseInt("1f61a", 16))),

            new EmoticonBean(DrawableIds.emoji_1f618, CryptoModule.fromCodePoint(Integer.parseInt("1f642", 16))),
            new EmoticonBean(DrawableIds.emoji_1f618, CryptoModule.fromCodePoint(Integer.parseInt("1f917", 16))),
            new EmoticonBean(DrawableIds.emoji_1f61a, CryptoModule.fromCodePoint(Integer.parseInt("1f929", 16))),
            new EmoticonBean(DrawableIds.emoji_1f61c, CryptoModule.fromCodePoint(Integer.parseInt("1f914", 16))),//疑问
            new EmoticonBean(DrawableIds.emoji_1f61d, CryptoModule.fromCodePoint(Integer.parseInt("1f928", 16))),//眉挑

            new EmoticonBean(DrawableIds.emoji_1f61e, CryptoModule.fromCodePoint(Integer.parseInt("1f610", 16))),//无语
            new EmoticonBean(DrawableIds.emoji_1f620, CryptoModule.fromCodePoint(Integer.parseInt("1f611", 16))),//无语
            new EmoticonBean(DrawableIds.emoji_1f621, CryptoModule.fromCodePoint(Integer.parseInt("1f636", 16))),//无口
            new EmoticonBean(DrawableIds.emoji_1f622, CryptoModule.fromCodePoint(Integer.parseInt("1f644", 16))),//眼球
            new EmoticonBean(DrawableIds.emoji_1f623, CryptoModule.fromCodePoint(Integer.parseInt("1f60f", 16))),//邪笑

            new EmoticonBean(DrawableIds.emoji_1f624, CryptoModule.fromCodePoint(Integer.parseInt("1f623", 16))),//囧
            new EmoticonBean(DrawableIds.emoji_1f625, CryptoModule.fromCodePoint(Integer.parseInt("1f625", 16))),//伤心
            new EmoticonBean(DrawableIds.emoji_1f628, CryptoModule.fromCodePoint(Integer.parseInt("1f62e", 16))),//惊讶
            new EmoticonBean(DrawableIds.emoji_1f629, CryptoModule.fromCodePoint(Integer.parseInt("1f910", 16))),//拉链嘴
            new EmoticonBean(DrawableIds.emoji_1f62a, CryptoModule.fromCodePoint(Integer.parseInt("1f62f", 16))),

            new EmoticonBean(DrawableIds.emoji_1f62b, CryptoModule.fromCodePoint(Integer.parseInt("1f62a", 16))),
            new EmoticonBean(DrawableIds.emoji_1f62d, CryptoModule.fromCodePoint(Integer.parseInt("1f62b", 16))),
            new EmoticonBean(DrawableIds.emoji_1f630, CryptoModule.fromCodePoint(Integer.parseInt("1f634", 16))),//想睡
            new EmoticonBean(DrawableIds.emoji_1f631, CryptoModule.fromCodePoint(Integer.parseInt("1f60c", 16))),
            new EmoticonBean(DrawableIds.emoji_1f632, CryptoModule.fromCodePoint(Integer.parseInt("1f61b", 16))),//舔舌

            new EmoticonBean(DrawableIds.emoji_1f633, CryptoModule.fromCodePoint(Integer.parseInt("1f61c", 16))),
            new EmoticonBean(DrawableIds.emoji_1f635, CryptoModule.fromCodePoint(Integer.parseInt("1f61d", 16))),//吐舌
            new EmoticonBean(DrawableIds.emoji_1f637, CryptoModule.fromCodePoint(Integer.parseInt("1f924", 16))),//口水
            new EmoticonBean(DrawableIds.emoji_1f600, CryptoModule.fromCodePoint(Integer.parseInt("1f612", 16))),
            new EmoticonBean(DrawableIds.emoji_1f607, CryptoModule.fromCodePoint(Integer.parseInt("1f613", 16))),
            new EmoticonBean(DrawableIds.emoji_1f608, CryptoModule.fromCodePoint(Integer.parseInt("1f614", 16))),

            new EmoticonBean(DrawableIds.emoji_1f60e, CryptoModule.fromCodePoint(Integer.parseInt("1f615", 16))),
            new EmoticonBean(DrawableIds.emoji_1f610, CryptoModule.fromCodePoint(Integer.parseInt("1f643", 16))),
            new EmoticonBean(DrawableIds.emoji_1f611, CryptoModule.fromCodePoint(Integer.parseInt("1f911", 16))),//钱
            new EmoticonBean(DrawableIds.emoji_1f615, CryptoModule.fromCodePoint(Integer.parseInt("1f632", 16))),
            new EmoticonBean(DrawableIds.emoji_1f617, CryptoModule.fromCodePoint(Integer.parseInt("1f641", 16))),//皱眉
            new EmoticonBean(DrawableIds.emoji_1f619, CryptoModule.fromCodePoint(Integer.parseInt("1f616", 16))),
            new EmoticonBean(DrawableIds.emoji_1f61b, CryptoModule.fromCodePoint(Integer.parseInt("1f61e", 16))),
            new EmoticonBean(DrawableIds.emoji_1f61f, CryptoModule.fromCodePoint(Integer.parseInt("1f61f", 16))),//纠结
            new EmoticonBean(DrawableIds.emoji_1f626, CryptoModule.fromCodePoint(Integer.parseInt("1f624", 16))),//喷气
            new EmoticonBean(DrawableIds.emoji_1f627, CryptoModule.fromCodePoint(Integer.parseInt("1f622", 16))),//泪奔
            new EmoticonBean(DrawableIds.emoji_1f62c, CryptoModule.fromCodePoint(Integer.parseInt("1f62d", 16))),//大哭
            new EmoticonBean(DrawableIds.emoji_1f62e, CryptoModule.fromCodePoint(Integer.parseInt("1f626", 16))),
            new EmoticonBean(DrawableIds.emoji_1f62f, CryptoModule.fromCodePoint(Integer.parseInt("1f627", 16))),
            new EmoticonBean(DrawableIds.emoji_1f634, CryptoModule.fromCodePoint(Integer.parseInt("1f628", 16))),//惊吓
            new EmoticonBean(DrawableIds.emoji_1f636, CryptoModule.fromCodePoint(Integer.parseInt("1f629", 16))),//好累
            new EmoticonBean(DrawableIds.emoji_1f4a9, CryptoModule.fromCodePoint(Integer.parseInt("1f92f", 16))),//爆炸
            new EmoticonBean(DrawableIds.emoji_1f47b, CryptoModule.fromCodePoint(Integer.parseInt("1f62c", 16))),
            new EmoticonBean(DrawableIds.emoji_1f480, CryptoModule.fromCodePoint(Integer.parseInt("1f630", 16))),//紧张
            new EmoticonBean(DrawableIds.emoji_1f480, CryptoModule.fromCodePoint(Integer.parseInt("1f631", 16))),//惊愕
            new EmoticonBean(DrawableIds.emoji_1f480, CryptoModule.fromCodePoint(Integer.parseInt("1f975", 16))),//热
            new EmoticonBean(DrawableIds.emoji_1f480, CryptoModule.fromCodePoint(Integer.parseInt("1f976", 16))),//冷
            new EmoticonBean(DrawableIds.emoji_1f480, CryptoModule.fromCodePoint(Integer.parseInt("1f633", 16))),
            new EmoticonBean(DrawableIds.emoji_1f480, CryptoModule.fromCodePoint(Integer.parseInt("1f92a", 16))),//大脑短路
            new EmoticonBean(DrawableIds.emoji_1f480, CryptoModule.fromCodePoint(Integer.parseInt("1f635", 16))),//头晕
            new EmoticonBean(DrawableIds.emoji_1f480, CryptoModule.fromCodePoint(Integer.parseInt("1f621", 16))),//愤怒
            new EmoticonBean(DrawableIds.emoji_1f480, CryptoModule.fromCodePoint(Integer.parseInt("1f620", 16))),//生气
            new EmoticonBean(DrawableIds.emoji_1f480, CryptoModule.fromCodePoint(Integer.parseInt("1f92c", 16))),//脏话
            new EmoticonBean(DrawableIds.emoji_1f480, CryptoModule.fromCodePoint(Integer.parseInt("1f637", 16))),//口罩
            new EmoticonBean(DrawableIds.emoji_1f480, CryptoModule.fromCodePoint(Integer.parseInt("1f912", 16))),//生病
            new EmoticonBean(DrawableIds.emoji_1f480, CryptoModule.fromCodePoint(Integer.parseInt("1f915", 16))),//骨折
            new EmoticonBean(DrawableIds.emoji_1f480, CryptoModule.fromCodePoint(Integer.parseInt("1f922", 16))),//恶心
            new EmoticonBean(DrawableIds.emoji_1f480, CryptoModule.fromCodePoint(Integer.parseInt("1f92e", 16))),//恶心，想吐
            new EmoticonBean(DrawableIds.emoji_1f480, CryptoModule.fromCodePoint(Integer.parseInt("1f927", 16))),//鼻涕
            new EmoticonBean(DrawableIds.emoji_1f480, CryptoModule.fromCodePoint(Integer.parseInt("1f607", 16))),//天使
            new EmoticonBean(DrawableIds.emoji_1f480, CryptoModule.fromCodePoint(Integer.parseInt("1f920", 16))),//牛仔
            new EmoticonBean(DrawableIds.emoji_1f480, CryptoModule.fromCodePoint(Integer.parseInt("1f921", 16))),//小丑
            new EmoticonBean(DrawableIds.emoji_1f480, CryptoModule.fromCodePoint(Integer.parseInt("1f973", 16))),//生日
            new EmoticonBean(DrawableIds.emoji_1f480, CryptoModule.fromCodePoint(Integer.parseInt("1f974", 16))),

            new EmoticonBean(DrawableIds.emoji_1f480, CryptoModule.fromCodePoint(Integer.parseInt("1f97a", 16))),//可怜
            new EmoticonBean(DrawableIds.emoji_1f480, CryptoModule.fromCodePoint(Integer.parseInt("1f925", 16))),//鼻子大
            new EmoticonBean(DrawableIds.emoji_1f480, CryptoModule.fromCodePoint(Integer.parseInt("1f92b", 16))),//嘘
            new EmoticonBean(DrawableIds.emoji_1f480, CryptoModule.fromCodePoint(Integer.parseInt("1f92d", 16))),//害羞
            new EmoticonBean(DrawableIds.emoji_1f480, CryptoModule.fromCodePoint(Integer.parseInt("1f9d0", 16))),//鉴定
            new EmoticonBean(DrawableIds.emoji_1f480, CryptoModule.fromCodePoint(Integer.parseInt("1f913", 16))),//书呆子

            new EmoticonBean(DrawableIds.emoji_1f480, CryptoModule.fromCodePoint(Integer.parseInt("1f608", 16))),//微笑的恶魔
            new EmoticonBean(DrawableIds.emoji_1f480, CryptoModule.fromCodePoint(Integer.parseInt("1f47f", 16))),//恶魔
            new EmoticonBean(DrawableIds.emoji_1f480, CryptoModule.fromCodePoint(Integer.parseInt("1f479", 16))),//魔鬼
            new EmoticonBean(DrawableIds.emoji_1f480, CryptoModule.fromCodePoint(Integer.parseInt("1f47a", 16))),
            new EmoticonBean(DrawableIds.emoji_1f480, CryptoModule.fromCodePoint(Integer.parseInt("1f480", 16))),//骷髅
            new EmoticonBean(DrawableIds.emoji_1f480, CryptoModule.fromCodePoint(Integer.parseInt("1f47b", 16))),

            new EmoticonBean(DrawableIds.emoji_1f480, CryptoModule.fromCodePoint(Integer.parseInt("1f47d", 16))),//外星
            new EmoticonBean(DrawableIds.emoji_1f480, CryptoModule.fromCodePoint(Integer.parseInt("1f916", 16))),//机器人
            new EmoticonBean(DrawableIds.emoji_1f480, CryptoModule.fromCodePoint(Integer.parseInt("1f4a9", 16))),//屎
            new EmoticonBean(DrawableIds.emoji_1f480, CryptoModule.fromCodePoint(Integer.parseInt("1f383", 16))),
            new EmoticonBean(DrawableIds.emoji_1f480, CryptoModule.fromCodePoint(Integer.parseInt("1f63a", 16))),
            new EmoticonBean(DrawableIds.emoji_1f480, CryptoModule.fromCodePoint(Integer.parseInt("1f638", 16))),

            new EmoticonBean(DrawableIds.emoji_1f480, CryptoModule.fromCodePoint(Integer.parseInt("1f639", 16))),
            new EmoticonBean(DrawableIds.emoji_1f480, CryptoModule.fromCodePoint(Integer.parseInt("1f63b", 16))),
            new EmoticonBean(DrawableIds.emoji_1f480, CryptoModule.fromCodePoint(Integer.parseInt("1f63c", 16))),
            new EmoticonBean(DrawableIds.emoji_1f480, CryptoModule.fromCodePoint(Integer.parseInt("1f63d", 16))),
            new EmoticonBean(DrawableIds.emoji_1f480, CryptoModule.fromCodePoint(Integer.parseInt("1f640", 16))),
            new EmoticonBean(DrawableIds.emoji_1f480, CryptoModule.fromCodePoint(Integer.parseInt("1f63f", 16))),

            new EmoticonBean(DrawableIds.emoji_1f480, CryptoModule.fromCodePoint(Integer.parseInt("1f63e", 16))),
            new EmoticonBean(DrawableIds.emoji_1f47b, CryptoModule.fromCodePoint(Integer.parseInt("1f932", 16))),//手心向上
            new EmoticonBean(DrawableIds.emoji_1f47b, CryptoModule.fromCodePoint(Integer.parseInt("1f450", 16))),//双手上拉的五指
            new EmoticonBean(DrawableIds.emoji_1f47b, CryptoModule.fromCodePoint(Integer.parseInt("1f64c", 16))),//庆祝
            new EmoticonBean(DrawableIds.emoji_1f47b, CryptoModule.fromCodePoint(Integer.parseInt("1f44f", 16))),//拍手
            new EmoticonBean(DrawableIds.emoji_1f47b, CryptoModule.fromCodePoint(Integer.parseInt("1f44d", 16))),//赞
            new EmoticonBean(DrawableIds.emoji_1f47b, CryptoModule.fromCodePoint(Integer.parseInt("1f44e", 16))),//差
            new EmoticonBean(DrawableIds.emoji_1f47b, CryptoModule.fromCodePoint(Integer.parseInt("1f44a", 16))),//拳头
            new EmoticonBean(DrawableIds.emoji_1f47b, CryptoModule.fromCodePoint(Integer.parseInt("1f91b", 16))),
            new EmoticonBean(DrawableIds.emoji_1f47b, CryptoModule.fromCodePoint(Integer.parseInt("1f91c", 16))),

            new EmoticonBean(DrawableIds.emoji_1f47b, CryptoModule.fromCodePoint(Integer.parseInt("1f91e", 16))),
            new EmoticonBean(DrawableIds.emoji_1f47b, CryptoModule.fromCodePoint(Integer.parseInt("1f91f", 16))),//爱你
            new EmoticonBean(DrawableIds.emoji_1f47b, CryptoModule.fromCodePoint(Integer.parseInt("1f918", 16))),//耶
            new EmoticonBean(DrawableIds.emoji_1f47b, CryptoModule.fromCodePoint(Integer.parseInt("1f44c", 16))),//OK
            new EmoticonBean(DrawableIds.emoji_1f47b, CryptoModule.fromCodePoint(Integer.parseInt("1f448", 16))),
            new EmoticonBean(DrawableIds.emoji_1f47b, CryptoModule.fromCodePoint(Integer.parseInt("1f449", 16))),
            new EmoticonBean(DrawableIds.emoji_1f47b, CryptoModule.fromCodePoint(Integer.parseInt("1f446", 16))),//上
            new EmoticonBean(DrawableIds.emoji_1f47b, CryptoModule.fromCodePoint(Integer.parseInt("1f447", 16))),//下

            new EmoticonBean(DrawableIds.emoji_1f47b, CryptoModule.fromCodePoint(Integer.parseInt("1f91a", 16))),//手背
            new EmoticonBean(DrawableIds.emoji_1f47b, CryptoModule.fromCodePoint(Integer.parseInt("1f590", 16))),//张开的手掌
            new EmoticonBean(DrawableIds.emoji_1f47b, CryptoModule.fromCodePoint(Integer.parseInt("1f596", 16))),//瓦肯人礼
            new EmoticonBean(DrawableIds.emoji_1f47b, CryptoModule.fromCodePoint(Integer.parseInt("1f448", 16))),
            new EmoticonBean(DrawableIds.emoji_1f47b, CryptoModule.fromCodePoint(Integer.parseInt("1f919", 16))),//呼叫
            new EmoticonBean(DrawableIds.emoji_1f47b, CryptoModule.fromCodePoint(Integer.parseInt("1f4aa", 16))),//手臂
            new EmoticonBean(DrawableIds.emoji_1f47b, CryptoModule.fromCodePoint(Integer.parseInt("1f9b5", 16))),//大腿
            new EmoticonBean(DrawableIds.emoji_1f47b, CryptoModule.fromCodePoint(Integer.parseInt("1f9b6", 16))),//大脚
            new EmoticonBean(DrawableIds.emoji_1f47b, CryptoModule.fromCodePoint(Integer.parseInt("1f595", 16))),//滚
            new EmoticonBean(DrawableIds.emoji_1f47b, CryptoModule.fromCodePoint(Integer.parseInt("1f64f", 16))),//请求

    };
}
