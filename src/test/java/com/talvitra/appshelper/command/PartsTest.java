/*
 * Robolectric unit tests of PinyinUtil.toPinyin, the pm lines built by PackageCommand, and the
 * support CancellationSignal together with the platform signal behind it.
 */
package com.talvitra.appshelper.command;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.support.v4.os.CancellationSignal;
import android.support.v4.os.OperationCanceledException;

import com.talvitra.appshelper.PinyinUtil;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The rules the app rests on: the pinyin sort key, the pm command lines and the cancel signal.
 */
@RunWith(RobolectricTestRunner.class)
public class PartsTest
{
	@Test
	public void pinyinIsUpperCaseWithoutTonesKeepsLatinAndBlank() throws Exception
	{
		// Chinese characters become upper-case pinyin without tones, Latin letters pass through as
		// they are, blanks stay, and null gives null.
		assertEquals("WEIXINQQ", PinyinUtil.toPinyin("微信QQ"));
		assertEquals("Notes", PinyinUtil.toPinyin("Notes"));
		assertEquals("  ", PinyinUtil.toPinyin("  "));
		assertNull(PinyinUtil.toPinyin(null));
	}

	@Test
	public void packageCommandBuildsPmLinesOnlyForAListAndAKnownAction()
	{
		// Action 1 gives pm disable and action 0 gives pm enable, one line per package. An empty
		// or null list, or any other action, gives null, which Command's runAsRoot treats as no
		// lines.
		assertEquals(List.of("pm disable com.a", "pm disable com.b"), new PackageCommand(1, List.of("com.a", "com.b")).getCommands());
		assertEquals(List.of("pm enable com.a"), new PackageCommand(0, List.of("com.a")).getCommands());
		assertNull(new PackageCommand(1, List.of()).getCommands());
		assertNull(new PackageCommand(1, null).getCommands());
		assertNull(new PackageCommand(2, List.of("com.a")).getCommands());
	}

	@Test
	public void cancelSignalCancelsOnceThenThrowsAndCancelsThePlatformSignal()
	{
		CancellationSignal early = new CancellationSignal();
		// The platform signal is made before cancel, so cancel has to reach it through the stored
		// object.
		android.os.CancellationSignal signal = (android.os.CancellationSignal) early.getCancellationSignalObject();
		early.throwIfCanceled();
		assertFalse(signal.isCanceled());
		early.cancel();
		// The second call returns at the canceled check without running anything again.
		early.cancel();
		assertTrue(early.isCanceled());
		assertTrue(signal.isCanceled());
		try
		{
			early.throwIfCanceled();
			fail();
		}
		catch (OperationCanceledException expected)
		{
		}
		CancellationSignal late = new CancellationSignal();
		late.cancel();
		// Made after cancel, this platform signal is canceled as soon as
		// getCancellationSignalObject creates it.
		assertTrue(((android.os.CancellationSignal) late.getCancellationSignalObject()).isCanceled());
	}
}
