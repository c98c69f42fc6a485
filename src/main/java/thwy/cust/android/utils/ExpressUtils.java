/*
 * Maps a courier company name given as free text to a tracking code. It scans a fixed table of
 * name parts in order and returns the code of the first part the name contains. A name that
 * matches no part is passed through unchanged, and an empty name gives "", so the result is never
 * null.
 */
package thwy.cust.android.utils;

/**
 * Express companies: the tracking code (as kuaidi100 names it) for a company name as the shop
 * types it, e.g. "顺丰速运" gives "shunfeng".
 */
public class ExpressUtils {

    /**
     * Name parts and their codes; the first part the name contains wins, so longer, more precise
     * parts come before the parts they contain.
     */
    private static final String[][] CODES = {
            {"顺丰", "shunfeng"},
            {"圆通", "yuantong"},
            {"中通", "zhongtong"},
            {"申通", "shentong"},
            {"韵达", "yunda"},
            {"百世", "huitongkuaidi"},
            {"汇通", "huitongkuaidi"},
            {"天天", "tiantian"},
            {"京东", "jd"},
            {"德邦", "debangwuliu"},
            {"宅急送", "zhaijisong"},
            {"优速", "youshuwuliu"},
            {"极兔", "jtexpress"},
            {"EMS", "ems"},
            {"ems", "ems"},
            {"邮政", "youzhengguonei"},
            {"中国邮政", "youzhengguonei"},
    };

    private ExpressUtils() {
    }

    /**
     * The code for the company name; "" for an empty name, and the name itself when no company
     * matches.
     */
    public static String getExpressCode(String expressName) {
        if (StringUtils.isEmpty(expressName)) {
            return "";
        }
        // Row order decides ties: a name containing both "中通" and "顺丰" gives "shunfeng", because
        // that row comes first. Case matters to contains, which is why "EMS" and "ems" are
        // separate rows.
        for (String[] code : CODES) {
            if (expressName.contains(code[0])) {
                return code[1];
            }
        }
        return expressName;
    }
}
