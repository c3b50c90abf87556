package com.norsavia.customer.ui.CitySelect.util;

import net.sourceforge.pinyin4j.PinyinHelper;
import net.sourceforge.pinyin4j.format.HanyuPinyinOutputFormat;
import net.sourceforge.pinyin4j.format.HanyuPinyinToneType;
import net.sourceforge.pinyin4j.format.HanyuPinyinVCharType;
import net.sourceforge.pinyin4j.format.exception.BadHanyuPinyinOutputFormatCombination;

/** Lower-case toneless pinyin of a city name (pinyin4j, with its word list for polyphones). */
public class PinyinUtils {

    public static String getPinYin(String chinese) {
        HanyuPinyinOutputFormat format = new HanyuPinyinOutputFormat();
        format.setToneType(HanyuPinyinToneType.WITHOUT_TONE);
        format.setVCharType(HanyuPinyinVCharType.WITH_V);
        try {
            String pinyin = PinyinHelper.toHanYuPinyinString(chinese, format, "", true);
            // city names beginning with 长 read "chang" (长沙, 长春)
            return chinese.startsWith("长") ? "chang" + pinyin.substring(5) : pinyin;
        } catch (BadHanyuPinyinOutputFormatCombination e) {
            return chinese;
        }
    }
}
