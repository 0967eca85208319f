/*
 * Runs when StartPager's animation ends and chooses the next screen from a stored flag. On the
 * first run it broadcasts a launcher shortcut request that points back at StartPager, opens
 * NewGuiders and stores the flag. On later runs it opens MainMenu. Either way the start page
 * finishes, so it does not stay in the back stack.
 */
package com.zendevik.activitys;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Parcelable;
import android.view.animation.Animation;

import com.zendevik.R;

class StartPagerAnimationListener implements Animation.AnimationListener {

	final StartPager pager;

	StartPagerAnimationListener(StartPager pager) {
		this.pager = pager;
	}

	@Override
	public void onAnimationEnd(Animation animation) {
		Intent intent = new Intent();
		// 通过SharedPreferences中的hasGuidered判断是否已经看过引导页
		SharedPreferences sp = pager.getPreferences(0);
		// getPreferences(0) opens the activity's private preferences file, so the flag belongs to
		// StartPager alone.
		boolean isHasGuidered = sp.getBoolean("hasGuidered", false);
		if (isHasGuidered) {
			// 启动目标页面
			intent.setClass(pager, MainMenu.class);
		} else {
			// 创建快捷方式启动应用主页面
			Intent shortcutIntent = new Intent("com.android.launcher.action.INSTALL_SHORTCUT");
			// 不允许重复创建
			shortcutIntent.putExtra("duplicate", false);
			// 快捷方式的名称
			shortcutIntent.putExtra(Intent.EXTRA_SHORTCUT_NAME, pager.getString(R.string.app_name));
			// 快捷图片
			Parcelable icon = Intent.ShortcutIconResource.fromContext(pager.getApplicationContext(),
					R.drawable.ic_launcher);
			shortcutIntent.putExtra(Intent.EXTRA_SHORTCUT_ICON_RESOURCE, icon);
			// 点击快捷图片，运行的程序主入口
			Intent intent2 = new Intent(pager.getApplicationContext(), StartPager.class);
			// ACTION_MAIN with the launcher category makes the shortcut start the app the same way
			// the launcher icon does.
			intent2.setAction(Intent.ACTION_MAIN);
			intent2.addCategory(Intent.CATEGORY_LAUNCHER);
			// 点击快捷方式后激活相应的Intent
			shortcutIntent.putExtra(Intent.EXTRA_SHORTCUT_INTENT, intent2);

			// 发送广播
			pager.sendBroadcast(shortcutIntent);
			// |思路：启动欢迎页同时如果第一次安装，则创建快捷方式
			// 启动目标页面
			intent.setClass(pager, NewGuiders.class);
			// 将hasGuidered的值改为true
			SharedPreferences.Editor editor = sp.edit();
			editor.putBoolean("hasGuidered", true);
			// commit writes synchronously, so the flag is saved before the next activity starts.
			editor.commit();
		}
		pager.startActivity(intent);
		// 关闭当前的欢迎页面
		pager.finish();

	}

	@Override
	public void onAnimationRepeat(Animation animation) {
	}

	@Override
	public void onAnimationStart(Animation animation) {
	}

}
