/*
 * Converts text to pinyin one char at a time. getSelling walks the string and asks toPinyin for
 * each char, then appends either the syllable or the char itself. toPinyin tries the RARE_CHARS
 * list first. Otherwise it encodes the char in GB2312 and binary-searches its two-byte code among
 * the syllable block starts. SYLLABLE_CODES and SYLLABLES are therefore parallel arrays read by
 * the same index. All tables are static and never written, so the shared instance holds no state
 * of its own.
 */
package thwy.cust.android.view;

import java.nio.charset.Charset;

/**
 * 汉字转拼音: turns Chinese text into toneless lower-case pinyin for the city lists, e.g. "北京"
 * gives "beijing" and "重庆" gives "zhongqing". Letters, digits and other characters are kept as
 * they are.
 *
 * The common characters (GB2312 level 1) are ordered by pronunciation in the GB2312 code table,
 * so a character's pinyin is the syllable whose block its code falls in; SYLLABLE_CODES holds the
 * first code of each syllable's block (the two GB2312 bytes read as a negative 16-bit number). A
 * polyphonic character gets the reading GB2312 files it under. Less common characters (level 2,
 * ordered by radical) are only known when they are in RARE_CHARS, the ones used in city names;
 * any other is kept as it is.
 */
public class CharacterParser {

    /**
     * Looked up once when the class loads; if the runtime had no GB2312 charset, forName would
     * throw and the class could not be used at all.
     */
    private static final Charset GB2312 = Charset.forName("GB2312");

    /**
     * Must stay strictly ascending and exactly as long as SYLLABLES (397 entries each): toPinyin
     * binary-searches this array and uses the index it finds in SYLLABLES.
     */
    private static final int[] SYLLABLE_CODES = {
            -20319, -20317, -20304, -20295, -20292, -20283, -20265, -20257, -20242, -20230,
            -20051, -20036, -20032, -20026, -20002, -19990, -19986, -19982, -19976, -19805,
            -19786, -19775, -19774, -19763, -19756, -19751, -19746, -19741, -19739, -19728,
            -19725, -19715, -19540, -19531, -19525, -19515, -19500, -19484, -19479, -19467,
            -19289, -19288, -19281, -19275, -19270, -19263, -19261, -19249, -19243, -19242,
            -19238, -19235, -19227, -19224, -19218, -19212, -19038, -19023, -19018, -19006,
            -19003, -18996, -18977, -18961, -18952, -18783, -18774, -18773, -18763, -18755,
            -18741, -18735, -18731, -18722, -18710, -18697, -18696, -18526, -18518, -18501,
            -18490, -18478, -18463, -18448, -18447, -18446, -18239, -18237, -18231, -18220,
            -18211, -18201, -18184, -18183, -18181, -18012, -17997, -17988, -17970, -17964,
            -17961, -17950, -17947, -17931, -17928, -17922, -17759, -17752, -17733, -17730,
            -17721, -17703, -17701, -17697, -17692, -17683, -17676, -17496, -17487, -17482,
            -17468, -17454, -17433, -17427, -17417, -17202, -17185, -16983, -16970, -16942,
            -16915, -16734, -16708, -16706, -16689, -16664, -16657, -16647, -16474, -16470,
            -16465, -16459, -16452, -16448, -16433, -16429, -16427, -16423, -16419, -16412,
            -16407, -16403, -16401, -16393, -16220, -16216, -16212, -16205, -16202, -16187,
            -16180, -16171, -16169, -16158, -16155, -15959, -15958, -15944, -15933, -15920,
            -15915, -15903, -15889, -15878, -15707, -15701, -15681, -15667, -15661, -15659,
            -15652, -15640, -15631, -15625, -15454, -15448, -15436, -15435, -15419, -15416,
            -15408, -15394, -15385, -15377, -15375, -15369, -15363, -15362, -15183, -15180,
            -15165, -15158, -15153, -15150, -15149, -15144, -15143, -15141, -15140, -15139,
            -15128, -15121, -15119, -15117, -15110, -15109, -14941, -14937, -14933, -14930,
            -14929, -14928, -14926, -14922, -14921, -14914, -14908, -14902, -14894, -14889,
            -14882, -14873, -14871, -14857, -14678, -14674, -14670, -14668, -14663, -14654,
            -14646, -14645, -14630, -14594, -14429, -14407, -14399, -14384, -14379, -14368,
            -14355, -14353, -14345, -14170, -14159, -14151, -14149, -14145, -14140, -14137,
            -14135, -14125, -14123, -14122, -14112, -14109, -14099, -14097, -14094, -14092,
            -14090, -14087, -14083, -13917, -13914, -13910, -13907, -13906, -13905, -13896,
            -13894, -13878, -13870, -13859, -13847, -13831, -13658, -13611, -13601, -13406,
            -13404, -13400, -13398, -13395, -13391, -13387, -13383, -13367, -13359, -13355,
            -13343, -13340, -13329, -13326, -13318, -13147, -13138, -13120, -13107, -13096,
            -13095, -13091, -13076, -13068, -13063, -13060, -12888, -12875, -12871, -12860,
            -12858, -12852, -12849, -12838, -12831, -12829, -12812, -12802, -12607, -12597,
            -12594, -12585, -12556, -12359, -12346, -12320, -12300, -12120, -12099, -12089,
            -12074, -12067, -12058, -12039, -11867, -11861, -11847, -11831, -11798, -11781,
            -11604, -11589, -11536, -11358, -11340, -11339, -11324, -11304, -11097, -11077,
            -11067, -11055, -11052, -11045, -11041, -11038, -11024, -11020, -11019, -11018,
            -11014, -10838, -10832, -10815, -10800, -10790, -10780, -10764, -10587, -10544,
            -10533, -10519, -10331, -10329, -10328, -10322, -10315, -10309, -10307, -10296,
            -10281, -10274, -10270, -10262, -10260, -10256, -10254
    };

    /**
     * SYLLABLES[i] is the reading for every code from SYLLABLE_CODES[i] up to just below
     * SYLLABLE_CODES[i+1], and the last syllable runs up to LEVEL1_END. Readings carry no tone and
     * write ü as v, as in lv and nv.
     */
    private static final String[] SYLLABLES = {
            "a", "ai", "an", "ang", "ao", "ba", "bai", "ban", "bang", "bao",
            "bei", "ben", "beng", "bi", "bian", "biao", "bie", "bin", "bing", "bo",
            "bu", "ca", "cai", "can", "cang", "cao", "ce", "ceng", "cha", "chai",
            "chan", "chang", "chao", "che", "chen", "cheng", "chi", "chong", "chou", "chu",
            "chuai", "chuan", "chuang", "chui", "chun", "chuo", "ci", "cong", "cou", "cu",
            "cuan", "cui", "cun", "cuo", "da", "dai", "dan", "dang", "dao", "de",
            "deng", "di", "dian", "diao", "die", "ding", "diu", "dong", "dou", "du",
            "duan", "dui", "dun", "duo", "e", "en", "er", "fa", "fan", "fang",
            "fei", "fen", "feng", "fo", "fou", "fu", "ga", "gai", "gan", "gang",
            "gao", "ge", "gei", "gen", "geng", "gong", "gou", "gu", "gua", "guai",
            "guan", "guang", "gui", "gun", "guo", "ha", "hai", "han", "hang", "hao",
            "he", "hei", "hen", "heng", "hong", "hou", "hu", "hua", "huai", "huan",
            "huang", "hui", "hun", "huo", "ji", "jia", "jian", "jiang", "jiao", "jie",
            "jin", "jing", "jiong", "jiu", "ju", "juan", "jue", "jun", "ka", "kai",
            "kan", "kang", "kao", "ke", "ken", "keng", "kong", "kou", "ku", "kua",
            "kuai", "kuan", "kuang", "kui", "kun", "kuo", "la", "lai", "lan", "lang",
            "lao", "le", "lei", "leng", "li", "lia", "lian", "liang", "liao", "lie",
            "lin", "ling", "liu", "long", "lou", "lu", "lv", "luan", "lue", "lun",
            "luo", "ma", "mai", "man", "mang", "mao", "me", "mei", "men", "meng",
            "mi", "mian", "miao", "mie", "min", "ming", "miu", "mo", "mou", "mu",
            "na", "nai", "nan", "nang", "nao", "ne", "nei", "nen", "neng", "ni",
            "nian", "niang", "niao", "nie", "nin", "ning", "niu", "nong", "nu", "nv",
            "nuan", "nue", "nuo", "o", "ou", "pa", "pai", "pan", "pang", "pao",
            "pei", "pen", "peng", "pi", "pian", "piao", "pie", "pin", "ping", "po",
            "pou", "pu", "qi", "qia", "qian", "qiang", "qiao", "qie", "qin", "qing",
            "qiong", "qiu", "qu", "quan", "que", "qun", "ran", "rang", "rao", "re",
            "ren", "reng", "ri", "rong", "rou", "ru", "ruan", "rui", "run", "ruo",
            "sa", "sai", "san", "sang", "sao", "se", "sen", "seng", "sha", "shai",
            "shan", "shang", "shao", "she", "shen", "sheng", "shi", "shou", "shu", "shua",
            "shuai", "shuan", "shuang", "shui", "shun", "shuo", "si", "song", "sou", "su",
            "suan", "sui", "sun", "suo", "ta", "tai", "tan", "tang", "tao", "te",
            "teng", "ti", "tian", "tiao", "tie", "ting", "tong", "tou", "tu", "tuan",
            "tui", "tun", "tuo", "wa", "wai", "wan", "wang", "wei", "wen", "weng",
            "wo", "wu", "xi", "xia", "xian", "xiang", "xiao", "xie", "xin", "xing",
            "xiong", "xiu", "xu", "xuan", "xue", "xun", "ya", "yan", "yang", "yao",
            "ye", "yi", "yin", "ying", "yo", "yong", "you", "yu", "yuan", "yue",
            "yun", "za", "zai", "zan", "zang", "zao", "ze", "zei", "zen", "zeng",
            "zha", "zhai", "zhan", "zhang", "zhao", "zhe", "zhen", "zheng", "zhi", "zhong",
            "zhou", "zhu", "zhua", "zhuai", "zhuan", "zhuang", "zhui", "zhun", "zhuo", "zi",
            "zong", "zou", "zu", "zuan", "zui", "zun", "zuo"
    };

    /** First code after the last level-1 character (座, D7F9). */
    private static final int LEVEL1_END = -10246;

    /**
     * Checked before the GB2312 lookup, so a character listed here always gets its listed reading,
     * whatever code range it falls in. Each entry is a single char, so a position in this string
     * equals an index into RARE_READINGS.
     */
    private static final String RARE_CHARS = "亳儋兖圳婺岑岱崂崃嵊攸旌枞栾歙沅沭泗泸泾洮涞涿溆溧滕漯濮犍珙珲盱眙睢筠缙耒芷荥莒莞藁蠡衢讷邕邗邛邳郏郓郫郯鄄鄞鄱醴阆骅黟";

    /**
     * Parallel to RARE_CHARS: the reading at index i belongs to the character at index i. Both
     * hold 60 entries, so adding a character means adding its reading at the same position.
     */
    private static final String[] RARE_READINGS = {
            "bo", "dan", "yan", "zhen", "wu", "cen", "dai", "lao", "lai", "sheng",
            "you", "jing", "zong", "luan", "she", "yuan", "shu", "si", "lu", "jing",
            "tao", "lai", "zhuo", "xu", "li", "teng", "luo", "pu", "qian", "gong",
            "hun", "xu", "yi", "sui", "jun", "jin", "lei", "zhi", "xing", "ju",
            "guan", "gao", "li", "qu", "ne", "yong", "han", "qiong", "pi", "jia",
            "yun", "pi", "tan", "juan", "yin", "po", "li", "lang", "hua", "yi"
    };

    /**
     * Created lazily under the class lock. Since the parser keeps no per-call state, this one
     * instance can serve every caller and thread.
     */
    private static CharacterParser instance;

    private CharacterParser() {
    }

    public static synchronized CharacterParser getInstance() {
        if (instance == null) {
            instance = new CharacterParser();
        }
        return instance;
    }

    /**
     * The pinyin of every Chinese character in text, joined without separators; other characters
     * are copied unchanged. Null gives "".
     */
    public String getSelling(String text) {
        // Empty text also gives "", because the loop below never runs.
        if (text == null) {
            return "";
        }
        StringBuilder builder = new StringBuilder();
        // Upper-case letters are copied unchanged, so only converted characters come out
        // lower-case; for example "A北" gives "Abei".
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            String pinyin = toPinyin(c);
            if (pinyin == null) {
                builder.append(c);
            } else {
                builder.append(pinyin);
            }
        }
        return builder.toString();
    }

    /** The pinyin of c, or null when c is not a Chinese character this table knows. */
    private String toPinyin(char c) {
        // ASCII chars can never be Chinese, so they skip the table work and stay exactly as they
        // are.
        if (c < 0x80) {
            return null;
        }
        // For example, 岑 is at index 5 and gives RARE_READINGS[5], "cen".
        int rare = RARE_CHARS.indexOf(c);
        if (rare >= 0) {
            return RARE_READINGS[rare];
        }
        byte[] bytes = String.valueOf(c).getBytes(GB2312);
        // Only a two-byte result can be a GB2312 character; anything else returns null and is
        // copied unchanged.
        if (bytes.length != 2) {
            return null;
        }
        // Java bytes are signed, so each one is masked to 0..255 before combining them as
        // lead*256+trail. Subtracting 65536 then gives the same number as reading the pair as a
        // signed 16-bit value. For example, bytes 0xC0 and 0xA1 give 192*256+161-65536 = -16223.
        int code = (bytes[0] & 0xff) * 256 + (bytes[1] & 0xff) - 65536;
        // Codes below the first block, such as GB2312 symbols, or at or past LEVEL1_END are not
        // level-1 characters and return null. Every code that reaches the search below therefore
        // has a block.
        if (code < SYLLABLE_CODES[0] || code >= LEVEL1_END) {
            return null;
        }
        // The last block start at or below code.
        int low = 0;
        int high = SYLLABLE_CODES.length - 1;
        // The midpoint rounds up because the success branch sets low = mid. With a midpoint that
        // rounds down, low=3 and high=4 would pick 3 forever. The loop ends with low == high at
        // the largest index whose start is <= code, and that index exists because code >=
        // SYLLABLE_CODES[0].
        while (low < high) {
            int mid = (low + high + 1) >>> 1;
            if (SYLLABLE_CODES[mid] <= code) {
                low = mid;
            } else {
                high = mid - 1;
            }
        }
        // For example, a code equal to SYLLABLE_CODES[5] gives SYLLABLES[5], "ba", and a code one
        // less gives SYLLABLES[4], "ao".
        return SYLLABLES[low];
    }
}
