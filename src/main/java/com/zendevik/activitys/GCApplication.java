/*
 * Holds UI state for the whole process in static fields: the selected tab index, whether the
 * splash has been shown, a flag for each of five tabs and the current MainMenu. Some accessors are
 * static and others are instance methods, but all of them read or write the same static fields.
 * onCreate resets the selected tab to 0, and onTerminate destroys and clears the stored MainMenu.
 */
package com.zendevik.activitys;

import android.app.Application;

/**
 * 客户端Application类
 */
public class GCApplication extends Application {
	
	private static int selectedTab = 0;
	private static boolean splashShown = false;
	
	/**
	 * Five entries. setTabStates replaces the reference rather than copying, so the caller and
	 * this class share one array.
	 */
	private static Boolean[] tabStates = new Boolean[]{false, false, false, false, false};
	private static MainMenu mainMenu = null;
	
	/**
	 * @return mainMenu
	 */
	public static MainMenu getMainMenu() {
		return mainMenu;
	}

	/**
	 * @param menu the mainMenu to set
	 */
	public static void setMainMenu(MainMenu menu) {
		GCApplication.mainMenu = menu;
	}

	/**
	 * @param splashShown the splashShown to set
	 */
	public static void setSplashShown(boolean splashShown) {
		GCApplication.splashShown = splashShown;
	}

	/**
	 * @return selectedTab
	 */
	public static int getSelectedTab() {
		return selectedTab;
	}

	/**
	 * @return splashShown
	 */
	public static boolean isSplashShown() {
		return splashShown;
	}

	public void setSelectedTab(int selectedTab) {
		GCApplication.selectedTab = selectedTab;
	}

	/**
	 * @param tabStates the tabStates to set
	 */
	public void setTabStates(Boolean[] tabStates) {
		GCApplication.tabStates = tabStates;
	}

	/**
	 * @return tabStates
	 */
	public Boolean[] getTabStates() {
		return tabStates;
	}

	@Override
	public void onCreate() {
		setSelectedTab(0);
		super.onCreate();
	}
	
	@Override
	public void onTerminate() {
		// The check skips the teardown when no menu was ever registered.
		if (mainMenu != null) {
			mainMenu.onDestroy();
			setMainMenu(null);
		}
		super.onTerminate();
	}
}
