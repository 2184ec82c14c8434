/*
 * Checks cn2py: Chinese becomes pinyin initials, ASCII letters and digits stay lower-case, spaces
 * and punctuation vanish, and a key converts to itself.
 */
package com.example.ztanswer;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class HzPyUtilTest {
	@Test
	public void cn2pyKeepsInitialsLettersAndDigitsInLowerCase() {
		assertEquals("zg", HzPyUtil.cn2py("中国"));
		assertEquals("zg", HzPyUtil.cn2py("ZG"));
		assertEquals("", HzPyUtil.cn2py("  ？,."));
		assertEquals("h2oss", HzPyUtil.cn2py("H2O 是啥？"));
		assertEquals("h2oss", HzPyUtil.cn2py(HzPyUtil.cn2py("H2O 是啥？")));
	}
}
