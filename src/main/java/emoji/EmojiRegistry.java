/*
 * Builds a fixed emoji catalogue in a shared instance and answers token-to-drawable lookups for
 * it. The constructor calls populate, which fills an ordered list of 94 entries and then derives a
 * token-keyed map of resource ids from that list, so at that point both hold the same pairs.
 * getEmojis exposes the list in insertion order. getResId and getResIdOrDefault read the map and
 * differ only in what they return when a token is not found: zero, or the drawable also registered
 * for "[开心]".
 */
package emoji;

import com.mitanor.richeditor.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class EmojiRegistry {
    // CREATING A SINGLETON.
    public static final EmojiRegistry instance = new EmojiRegistry();

    /**
     * Returns the instance created eagerly during class initialization, so there is no lazy
     * creation or locking here.
     */
    public static EmojiRegistry getInstance() {
        return instance;
    }

    /**
     * Ordered catalogue that runs from ic_emoji_01 to ic_emoji_94 in the order of the add calls in
     * populate; code that scans it stops at the first match, so order decides which entry wins.
     */
    public List<Emoji> emojis = new ArrayList<>();

    /**
     * Maps each token to its resource id; populate swaps in a new map, so this matches emojis only
     * once populate has finished.
     */
    public Map<String, Integer> resIdByToken = new HashMap<>();

    /**
     * Public, so extra instances can be built; each runs populate and holds its own list and map,
     * separate from instance.
     */
    public EmojiRegistry() {
        populate();
    }

    /**
     * Returns the live list itself, so a caller that adds or removes items changes the catalogue
     * every other user sees, though not the lookup map.
     */
    public List<Emoji> getEmojis() {
        return emojis;
    }

    /**
     * Returns 0 for an unregistered token: HashMap.get yields null, unboxing it to int throws
     * NullPointerException, and the empty catch falls through to the final return. For example,
     * "[开心]" gives R.drawable.ic_emoji_39, while "[xyz]" or a null key gives 0.
     */
    public int getResId(String key) {
        try {
            if (resIdByToken != null) {
                return resIdByToken.get(key);
            }
        } catch (Exception e) {
        }
        return 0;
    }

    /**
     * Resets and refills both collections, so calling it again leaves the same 94 entries rather
     * than duplicates.
     */
    public void populate() {
        emojis.clear();
        // Clearing the old map also empties it for anyone still holding that reference, since a
        // new map is assigned further down.
        resIdByToken.clear();


        // Each token is its label wrapped in square brackets, and all 94 tokens are distinct, so
        // no map entry overwrites another.
        emojis.add(new Emoji("[加1]", R.drawable.ic_emoji_01, "加1"));
        emojis.add(new Emoji("[红包]", R.drawable.ic_emoji_02, "红包"));
        emojis.add(new Emoji("[庆祝]", R.drawable.ic_emoji_03, "庆祝"));
        emojis.add(new Emoji("[求关注]", R.drawable.ic_emoji_04, "求关注"));
        emojis.add(new Emoji("[100]", R.drawable.ic_emoji_05, "100"));
        emojis.add(new Emoji("[no]", R.drawable.ic_emoji_06, "no"));
        emojis.add(new Emoji("[yes]", R.drawable.ic_emoji_07, "yes"));
        emojis.add(new Emoji("[钞票]", R.drawable.ic_emoji_08, "钞票"));
        emojis.add(new Emoji("[打脸]", R.drawable.ic_emoji_09, "打脸"));
        emojis.add(new Emoji("[拳击]", R.drawable.ic_emoji_10, "拳击"));
        emojis.add(new Emoji("[礼包]", R.drawable.ic_emoji_11, "礼包"));
        emojis.add(new Emoji("[求赞]", R.drawable.ic_emoji_12, "求赞"));
        emojis.add(new Emoji("[666]", R.drawable.ic_emoji_13, "666"));
        emojis.add(new Emoji("[ok]", R.drawable.ic_emoji_14, "ok"));
        emojis.add(new Emoji("[拜拜]", R.drawable.ic_emoji_15, "拜拜"));
        emojis.add(new Emoji("[拜托]", R.drawable.ic_emoji_16, "拜托"));
        emojis.add(new Emoji("[抱抱]", R.drawable.ic_emoji_17, "抱抱"));
        emojis.add(new Emoji("[抱拳]", R.drawable.ic_emoji_18, "抱拳"));
        emojis.add(new Emoji("[比心]", R.drawable.ic_emoji_19, "比心"));
        emojis.add(new Emoji("[踩]", R.drawable.ic_emoji_20, "踩"));
        emojis.add(new Emoji("[吃瓜]", R.drawable.ic_emoji_21, "吃瓜"));
        emojis.add(new Emoji("[大哭]", R.drawable.ic_emoji_22, "大哭"));
        emojis.add(new Emoji("[调皮]", R.drawable.ic_emoji_23, "调皮"));
        emojis.add(new Emoji("[二哈]", R.drawable.ic_emoji_24, "二哈"));
        emojis.add(new Emoji("[翻白眼]", R.drawable.ic_emoji_25, "翻白眼"));
        emojis.add(new Emoji("[放大镜]", R.drawable.ic_emoji_26, "放大镜"));
        emojis.add(new Emoji("[奋斗]", R.drawable.ic_emoji_27, "奋斗"));
        emojis.add(new Emoji("[愤怒]", R.drawable.ic_emoji_28, "愤怒"));
        emojis.add(new Emoji("[干杯]", R.drawable.ic_emoji_29, "干杯"));
        emojis.add(new Emoji("[鼓掌]", R.drawable.ic_emoji_30, "鼓掌"));
        emojis.add(new Emoji("[鬼脸]", R.drawable.ic_emoji_31, "鬼脸"));
        emojis.add(new Emoji("[害怕]", R.drawable.ic_emoji_32, "害怕"));
        emojis.add(new Emoji("[害羞]", R.drawable.ic_emoji_33, "害羞"));
        emojis.add(new Emoji("[鼾睡]", R.drawable.ic_emoji_34, "鼾睡"));
        emojis.add(new Emoji("[欢呼]", R.drawable.ic_emoji_35, "欢呼"));
        emojis.add(new Emoji("[肌肉]", R.drawable.ic_emoji_36, "肌肉"));
        emojis.add(new Emoji("[金豆]", R.drawable.ic_emoji_37, "金豆"));
        emojis.add(new Emoji("[惊吓]", R.drawable.ic_emoji_38, "惊吓"));
        emojis.add(new Emoji("[开心]", R.drawable.ic_emoji_39, "开心"));
        emojis.add(new Emoji("[柯基]", R.drawable.ic_emoji_40, "柯基"));
        emojis.add(new Emoji("[抠鼻]", R.drawable.ic_emoji_41, "抠鼻"));
        emojis.add(new Emoji("[口罩]", R.drawable.ic_emoji_42, "口罩"));
        emojis.add(new Emoji("[枯萎]", R.drawable.ic_emoji_43, "枯萎"));
        emojis.add(new Emoji("[哭笑]", R.drawable.ic_emoji_44, "哭笑"));
        emojis.add(new Emoji("[酷]", R.drawable.ic_emoji_45, "酷"));
        emojis.add(new Emoji("[困]", R.drawable.ic_emoji_46, "困"));
        emojis.add(new Emoji("[冷]", R.drawable.ic_emoji_47, "冷"));
        emojis.add(new Emoji("[礼炮]", R.drawable.ic_emoji_48, "礼炮"));
        emojis.add(new Emoji("[裂开]", R.drawable.ic_emoji_49, "裂开"));
        emojis.add(new Emoji("[流汗]", R.drawable.ic_emoji_50, "流汗"));
        emojis.add(new Emoji("[流口水]", R.drawable.ic_emoji_51, "流口水"));
        emojis.add(new Emoji("[流泪]", R.drawable.ic_emoji_52, "流泪"));
        emojis.add(new Emoji("[谩骂]", R.drawable.ic_emoji_53, "谩骂"));
        emojis.add(new Emoji("[玫瑰]", R.drawable.ic_emoji_54, "玫瑰"));
        emojis.add(new Emoji("[难过]", R.drawable.ic_emoji_55, "难过"));
        emojis.add(new Emoji("[脑壳儿]", R.drawable.ic_emoji_56, "脑壳儿"));
        emojis.add(new Emoji("[牛]", R.drawable.ic_emoji_57, "牛"));
        emojis.add(new Emoji("[哦了]", R.drawable.ic_emoji_58, "哦了"));
        emojis.add(new Emoji("[啤酒]", R.drawable.ic_emoji_59, "啤酒"));
        emojis.add(new Emoji("[钱包空空]", R.drawable.ic_emoji_60, "钱包空空"));
        emojis.add(new Emoji("[亲亲]", R.drawable.ic_emoji_61, "亲亲"));
        emojis.add(new Emoji("[糗大了]", R.drawable.ic_emoji_62, "糗大了"));
        emojis.add(new Emoji("[生气]", R.drawable.ic_emoji_63, "生气"));
        emojis.add(new Emoji("[石化]", R.drawable.ic_emoji_64, "石化"));
        emojis.add(new Emoji("[受伤]", R.drawable.ic_emoji_65, "受伤"));
        emojis.add(new Emoji("[思考]", R.drawable.ic_emoji_66, "思考"));
        emojis.add(new Emoji("[酸了]", R.drawable.ic_emoji_67, "酸了"));
        emojis.add(new Emoji("[太阳]", R.drawable.ic_emoji_68, "太阳"));
        emojis.add(new Emoji("[叹气]", R.drawable.ic_emoji_69, "叹气"));
        emojis.add(new Emoji("[听墙角]", R.drawable.ic_emoji_70, "听墙角"));
        emojis.add(new Emoji("[偷看]", R.drawable.ic_emoji_71, "偷看"));
        emojis.add(new Emoji("[偷笑]", R.drawable.ic_emoji_72, "偷笑"));
        emojis.add(new Emoji("[吐]", R.drawable.ic_emoji_73, "吐"));
        emojis.add(new Emoji("[托腮]", R.drawable.ic_emoji_74, "托腮"));
        emojis.add(new Emoji("[微笑]", R.drawable.ic_emoji_75, "微笑"));
        emojis.add(new Emoji("[委屈]", R.drawable.ic_emoji_76, "委屈"));
        emojis.add(new Emoji("[握手]", R.drawable.ic_emoji_77, "握手"));
        emojis.add(new Emoji("[喜欢]", R.drawable.ic_emoji_78, "喜欢"));
        emojis.add(new Emoji("[心]", R.drawable.ic_emoji_79, "心"));
        emojis.add(new Emoji("[心碎]", R.drawable.ic_emoji_80, "心碎"));
        emojis.add(new Emoji("[星星]", R.drawable.ic_emoji_81, "星星"));
        emojis.add(new Emoji("[眩晕]", R.drawable.ic_emoji_82, "眩晕"));
        emojis.add(new Emoji("[烟花]", R.drawable.ic_emoji_83, "烟花"));
        emojis.add(new Emoji("[耶]", R.drawable.ic_emoji_84, "耶"));
        emojis.add(new Emoji("[疑问]", R.drawable.ic_emoji_85, "疑问"));
        emojis.add(new Emoji("[银豆]", R.drawable.ic_emoji_86, "银豆"));
        emojis.add(new Emoji("[拥抱]", R.drawable.ic_emoji_87, "拥抱"));
        emojis.add(new Emoji("[悠闲]", R.drawable.ic_emoji_88, "悠闲"));
        emojis.add(new Emoji("[右哼哼]", R.drawable.ic_emoji_89, "右哼哼"));
        emojis.add(new Emoji("[月亮]", R.drawable.ic_emoji_90, "月亮"));
        emojis.add(new Emoji("[赞]", R.drawable.ic_emoji_91, "赞"));
        emojis.add(new Emoji("[炸弹]", R.drawable.ic_emoji_92, "炸弹"));
        emojis.add(new Emoji("[真棒]", R.drawable.ic_emoji_93, "真棒"));
        emojis.add(new Emoji("[住嘴]", R.drawable.ic_emoji_94, "住嘴"));

        // The fresh map is filled from the list just built, so it mirrors the list at this point;
        // a duplicate token added later would replace the earlier resource id.
        resIdByToken = new HashMap<>();
        for (Emoji item : emojis) {
            resIdByToken.put(item.getToken(), item.getResId());
        }
    }

    /**
     * Uses the same lookup as getResId, but a missing or null key falls back to
     * R.drawable.ic_emoji_39, the image registered for "[开心]". Callers therefore get a drawable id
     * even for unknown tokens.
     */
    public int getResIdOrDefault(String key) {
        try {
            if (resIdByToken != null) {
                return resIdByToken.get(key);
            }
        } catch (Exception e) {
        }
        return R.drawable.ic_emoji_39;
    }
}
