/*
 * Converts Chinese text to toneless uppercase Hanyu Pinyin with pinyin4j, using a single shared
 * output format that the static block configures once.
 */
package com.talvitra.appshelper;

import net.sourceforge.pinyin4j.PinyinHelper;
import net.sourceforge.pinyin4j.format.HanyuPinyinCaseType;
import net.sourceforge.pinyin4j.format.HanyuPinyinOutputFormat;
import net.sourceforge.pinyin4j.format.HanyuPinyinToneType;
import net.sourceforge.pinyin4j.format.exception.BadHanyuPinyinOutputFormatCombination;

public final class PinyinUtil {
    private static final HanyuPinyinOutputFormat format = new HanyuPinyinOutputFormat();

    static {
        format.setCaseType(HanyuPinyinCaseType.UPPERCASE);
        format.setToneType(HanyuPinyinToneType.WITHOUT_TONE);
    }


    public static String toPinyin(String src) throws BadHanyuPinyinOutputFormatCombination {
        // Null, empty or whitespace-only input is returned unchanged. Otherwise each character's
        // pinyin is joined with no separator, so 中文 becomes ZHONGWEN. An invalid format
        // combination makes this call throw.
        return src == null || "".equals(src.trim()) ? src : PinyinHelper.toHanyuPinyinString(src, format, "");
    }

}
