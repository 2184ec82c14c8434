package com.example.ztanswer;

import net.sourceforge.pinyin4j.PinyinHelper;

/**
 * Turns text into the search key that xxsj.skey holds.
 */
public class HzPyUtil {
	/**
	 * Each Chinese character becomes the first letter of its first pinyin reading, ASCII letters
	 * and digits are kept, everything else is dropped, and the key is lower-case. A key converts
	 * to itself.
	 */
	public static String cn2py(String str) {
		StringBuilder key = new StringBuilder();
		for (char c : str.toCharArray()) {
			if (c < 128) {
				if (Character.isLetterOrDigit(c)) {
					key.append(Character.toLowerCase(c));
				}
				continue;
			}
			String[] pinyin = PinyinHelper.toHanyuPinyinStringArray(c);
			if (pinyin != null && pinyin.length > 0 && Character.isLetter(pinyin[0].charAt(0))) {
				key.append(pinyin[0].charAt(0));
			}
		}
		return key.toString();
	}
}
