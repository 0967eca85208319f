/*
 * Hosts five bottom tabs (home, square, class, communication, mine) as fragments in one container,
 * creating each one on first selection and then hiding and showing them. Whether a tab is out of
 * date is kept outside this activity, in a five-entry Boolean array on the application object.
 * After logout, resetToTab marks tabs 1 to 4 stale and sets needRefresh, so the next switchTab to
 * any of them builds a fresh fragment. showFragment pushes full-screen fragments onto the back
 * stack; the back key pops them and returns to home, or exits only after a second press within 3
 * seconds.
 */
package com.zendevik.activitys;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.Toast;

import com.alibaba.sdk.android.AlibabaSDK;
import com.alibaba.sdk.android.Environment;
import com.umeng.analytics.MobclickAgent;
import com.umeng.update.UmengUpdateAgent;
import com.zendevik.R;
import com.zendevik.basesupport.SharedPrefsUtil;
import com.zendevik.datas.GCGoodTopType;
import com.zendevik.datas.GCGoodsType;
import com.zendevik.fragments.MenuClassFragment;
import com.zendevik.fragments.MenuCommuRadioFragment;
import com.zendevik.fragments.MenuHomeFragment;
import com.zendevik.fragments.MenuMineFragment;
import com.zendevik.fragments.MenuSquareFragment;
import com.zendevik.mathods.BackHandledFragment;
import com.zendevik.mathods.BackHandledInterface;
import com.zendevik.mathods.ScreenUtils;
import com.zendevik.net.GoodTopTypeListRequest;
import com.zendevik.net.RequestgetTypeList;

import java.util.ArrayList;
import java.util.List;

public class MainMenu extends FragmentActivity implements View.OnClickListener, BackHandledInterface {

    private RadioButton homeTab;
    private RadioButton squareTab;
    private RadioButton classTab;
    private RadioButton commuTab;
    private RadioButton mineTab;
    /**
     * Each tab fragment stays null until its tab is first shown; hideAllFragments skips the null
     * ones.
     */
    private MenuHomeFragment homeFragment = null;
    private MenuSquareFragment squareFragment = null;
    private MenuClassFragment classFragment = null;
    private MenuCommuRadioFragment commuFragment = null;
    private MenuMineFragment mineFragment = null;
    private FragmentManager fragmentManager;// Fragment管理器
    private BackHandledFragment selectedFragment;// 被点击的Fragment
    private FrameLayout fragmentContainer = null;

    /**
     * Paging values sent with both category requests; nothing in this class changes them, so every
     * request asks for page 1 with 50 items.
     */
    private int pageIndex = 1;
    private int pageSize = 50;
    /**
     * False until resetToTab sets it, and nothing here sets it back, so after the first logout the
     * stale flags alone decide whether a tab is rebuilt.
     */
    private boolean needRefresh = false;

    /**
     * Category lists handed to MenuClassFragment when it is built; setTopTypes and setGoodsTypes
     * replace them wholesale.
     */
    private List<GCGoodTopType> topTypes = new ArrayList<GCGoodTopType>();
    private List<GCGoodsType> goodsTypes = new ArrayList<GCGoodsType>();
    /**
     * Set by onCreate from the connectivity check and passed to MenuClassFragment so it can tell
     * an empty result apart from having no network.
     */
    private boolean networkError = false;

    private GCApplication app;

    /**
     * Writes one tab's stale flag back into the application's array. It does nothing when the
     * index is above 4, when the application is missing, or when the array holds fewer than five
     * entries.
     */
    private void setFragmentStale(int index, boolean stale) {
        if (index > 4) {
            return;
        }
        if (app == null) {
            return;
        }
        Boolean[] isStales = app.getTabStates();
        if (isStales.length >= 5) {
            isStales[index] = stale;
            app.setTabStates(isStales);
        }
    }

    /** 隐藏Fragment */
    private void hideAllFragments(FragmentTransaction fragmentTransaction) {
        if (homeFragment != null) {
            fragmentTransaction.hide(homeFragment);
        }
        if (squareFragment != null) {
            fragmentTransaction.hide(squareFragment);
        }
        if (classFragment != null) {
            fragmentTransaction.hide(classFragment);
        }
        if (commuFragment != null) {
            fragmentTransaction.hide(commuFragment);
        }
        if (mineFragment != null) {
            fragmentTransaction.hide(mineFragment);
        }

    }

    /**
     * Static list shared by every instance of this activity. onDestroy may set it to null, after
     * which addTouchListener silently drops new listeners.
     */
    private static ArrayList<BaseActivityMarker> touchListeners = new ArrayList<BaseActivityMarker>();

    public static void addTouchListener(BaseActivityMarker listener) {
        if (touchListeners != null) {
            touchListeners.add(listener);
        }
    }

    void setTopTypes(ArrayList<GCGoodTopType> topType) {
        topTypes = topType;
    }

    /**
     * Shows or removes the tab bar container (main_menu_tabbar). GONE also frees its layout space
     * while a pushed fragment fills the screen.
     */
    private void setFrameVisible(boolean isShow) {
        if (fragmentContainer != null) {
            if (isShow) {
                fragmentContainer.setVisibility(View.VISIBLE);
            } else {
                fragmentContainer.setVisibility(View.GONE);
            }
        }
    }

    /**
     * For the chosen index, the tab button is checked, every existing tab fragment is hidden, and
     * the target is created and added if it is still null, or otherwise shown. Tabs 1 to 4 are
     * instead rebuilt when needRefresh is set and their stale flag is true, after which the flag
     * is cleared so later visits only show the new instance. Tab 0 never takes the stale path.
     */
    private void switchTab(int index) {
        fragmentManager.beginTransaction();

        FragmentTransaction trans = fragmentManager.beginTransaction();
        hideAllFragments(trans);
        switch (index) {
            case 0:
                homeTab.setChecked(true);
                if (homeFragment == null) {
                    homeFragment = new MenuHomeFragment(false);
                    trans.add(R.id.main_menu_fragments, homeFragment);
                } else {
                    trans.show(homeFragment);
                }

                break;
            case 1:
                squareTab.setChecked(true);
                if (squareFragment == null) {
                    squareFragment = new MenuSquareFragment();
                    trans.add(R.id.main_menu_fragments, squareFragment);
                } else {
                    // Example: after a logout, visiting the square tab finds the flag true and
                    // builds a new fragment; the next visit finds it false and just shows that
                    // fragment.
                    boolean isStale = isFragmentStale(1);
                    if (needRefresh && isStale) {
                        squareFragment = new MenuSquareFragment();
                        trans.add(R.id.main_menu_fragments, squareFragment);
                        setFragmentStale(1, false);
                    } else {
                        trans.show(squareFragment);
                    }
                }
                break;
            case 2:
                classTab.setChecked(true);
                if (classFragment == null) {
                    // The class fragment takes the lists and error flag as they are at this
                    // moment, so data that arrives later only reaches a fragment built after it.
                    classFragment = new MenuClassFragment(topTypes, goodsTypes, networkError);
                    trans.add(R.id.main_menu_fragments, classFragment);
                } else {
                    boolean isStale = isFragmentStale(2);
                    if (needRefresh && isStale) {
                        classFragment = new MenuClassFragment(topTypes, goodsTypes, networkError);
                        trans.add(R.id.main_menu_fragments, classFragment);
                        setFragmentStale(2, false);
                    } else {
                        trans.show(classFragment);
                    }
                }
                break;
            case 3:
                commuTab.setChecked(true);
                if (commuFragment == null) {
                    commuFragment = new MenuCommuRadioFragment();
                    trans.add(R.id.main_menu_fragments, commuFragment);
                } else {
                    boolean isStale = isFragmentStale(3);
                    if (needRefresh && isStale) {
                        // Unlike the square, class and mine cases, here the old instance is
                        // removed from the container before the replacement is added.
                        trans.remove(commuFragment);
                        commuFragment = new MenuCommuRadioFragment();
                        trans.add(R.id.main_menu_fragments, commuFragment);
                        setFragmentStale(3, false);
                    } else {
                        trans.show(commuFragment);
                    }
                }
                break;
            case 4:
                mineTab.setChecked(true);
                if (mineFragment == null) {
                    mineFragment = new MenuMineFragment();
                    trans.add(R.id.main_menu_fragments, mineFragment);
                } else {
                    boolean isStale = isFragmentStale(4);
                    if (needRefresh && isStale) {
                        mineFragment = new MenuMineFragment();
                        trans.add(R.id.main_menu_fragments, mineFragment);
                        setFragmentStale(4, false);
                    } else {
                        trans.show(mineFragment);
                    }
                }
                break;
        }
        trans.setCustomAnimations(R.anim.push_left_in, R.anim.push_left_out);
        trans.commit();
    }

    void setGoodsTypes(ArrayList<GCGoodsType> goodsType) {
        goodsTypes = goodsType;
    }

    private long lastBackTime;

    /**
     * If no selected fragment consumes the back press, pops one back-stack entry and returns to
     * the home tab. It returns the entry count from before the pop, so 0 means nothing was popped.
     * Example: with one fragment pushed by showFragment, the count is 1, that fragment is popped,
     * tab 0 is shown, and onKeyDown restores the tab bar.
     */
    public int popBackStackIfAny() {
        int count = 0;
        if (selectedFragment == null || !selectedFragment.onBackPressed()) {
            count = getSupportFragmentManager().getBackStackEntryCount();
            if (count != 0) {
                getSupportFragmentManager().popBackStack();
                switchTab(0);
            }
        }
        return count;
    }

    /** 阿里百川* */
    private void initSdk() {
        // 禁用H5登录
        AlibabaSDK.setProperty("login", "useH5Login", "false");
        // 设置SDK环境
        AlibabaSDK.setEnvironment(Environment.values()[1]);
        // Initialisation runs asynchronously; the callback object receives this activity.
        AlibabaSDK.asyncInit(this, new MainMenuInitCallback(this));
    }

    public void loadTopTypes(int topId) {
        GoodTopTypeListRequest request = new GoodTopTypeListRequest(this, topId, pageIndex, pageSize);
        // The response is handled by MainMenuTopTypeListener, which holds a reference to this
        // activity.
        request.sendRequst(new MainMenuTopTypeListener(this));
    }

    public void loadGoodsTypes(long typeId) {
        RequestgetTypeList request = new RequestgetTypeList(this, typeId, this.pageIndex,
                this.pageSize);
        request.sendRequst(new MainMenuGoodsTypeListener(this));
    }

    /**
     * Hides the tab bar, hides the tab fragments, and replaces the container's content with f
     * under a back-stack entry, so the back key can undo it. A null transition counts as 0, and
     * the transition number is also the fragment's tag, e.g. "0" or "1".
     */
    public void showFragment(Fragment f, Integer transition) {
        if (transition == null) {
            transition = 0;
        }
        setFrameVisible(false);
        FragmentManager manager = getSupportFragmentManager();
        FragmentTransaction transaction = manager.beginTransaction();
        hideAllFragments(transaction);
        if (transition != null && transition == 1) {
            hideAllFragments(transaction);
        }
        transaction.replace(R.id.main_menu_fragments, f, String.valueOf(transition));
        transaction.addToBackStack("tag");
        transaction.commit();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main_menu);
        // The application is registered as holding this main menu before any tab is built, and it
        // is also where the tab stale flags live.
        app = (GCApplication) this.getApplication();
        if (app != null) {
            GCApplication.setMainMenu(this);
        }
        // initTabs must run before switchTab, which uses fragmentManager and the tab buttons it
        // sets.
        initTabs();
        initSdk();
        switchTab(0);
        UmengUpdateAgent.update(this);
        if (ScreenUtils.isNetworkAvailable(this)) {
            loadTopTypes(0);
            // The flag is set right after the request is sent, before any response arrives.
            networkError = false;
        } else {
            Toast.makeText(this, "当前网络不可用,请检查网络", Toast.LENGTH_SHORT).show();
            networkError = true;

        }
    }

    /**
     * Resets three stored flags to "false" and empties the support back stack, plus the back stack
     * of the framework fragment manager returned by getFragmentManager. It then resets the home
     * fragment and drops it, so resetToTab builds a new MenuHomeFragment(true) and marks the other
     * tabs stale.
     */
    public void logout() {
        // 登出后 刷新首页数据
        SharedPrefsUtil.putString(this, "loginFirst", "flage", "false");
        SharedPrefsUtil.putString(this, "outFirst", "flage", "false");
        SharedPrefsUtil.putString(this, "CHsetting", "CHsetting", "false");

        fragmentManager.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
        int count = getFragmentManager().getBackStackEntryCount();
        for (int i = 0; i < count; i++) {
            getFragmentManager().popBackStack();
        }
        if (homeFragment != null) {
            homeFragment.reset();
        }
        initTabs();
        this.homeFragment = null;
        resetToTab(0);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        for (BaseActivityMarker mka : touchListeners) {
        }
        return super.dispatchTouchEvent(ev);
    }

    /**
     * Safe to call again, as logout does: it only looks up the same views and sets the same
     * listeners.
     */
    private void initTabs() {
        fragmentManager = getSupportFragmentManager();
        homeTab = (RadioButton) findViewById(R.id.main_menu_home);
        squareTab = (RadioButton) findViewById(R.id.main_menu_square);
        classTab = (RadioButton) findViewById(R.id.main_menu_class);
        commuTab = (RadioButton) findViewById(R.id.main_menu_communication);
        mineTab = (RadioButton) findViewById(R.id.main_menu_mine);

        homeTab.setOnClickListener(this);
        squareTab.setOnClickListener(this);
        classTab.setOnClickListener(this);
        commuTab.setOnClickListener(this);
        mineTab.setOnClickListener(this);

        fragmentContainer = (FrameLayout) findViewById(R.id.main_menu_tabbar);
    }

    /** 重置显示内容布局 */
    private void resetToTab(int index) {
        needRefresh = true;
        fragmentManager.beginTransaction();

        FragmentTransaction trans = fragmentManager.beginTransaction();
        hideAllFragments(trans);
        switch (index) {
            case 0:
                homeTab.setChecked(true);
                if (homeFragment == null) {
                    homeFragment = new MenuHomeFragment(true);
                    trans.replace(R.id.main_menu_fragments, homeFragment);
                } else {
                    trans.show(homeFragment);
                }
                break;
        }
        trans.setCustomAnimations(R.anim.push_left_in, R.anim.push_left_out);
        trans.commit();
        // 重置界面后 其他界面过期
        if (app != null) {
            Boolean[] isStales = {false, true, true, true, true};
            app.setTabStates(isStales);
        }
    }

    /**
     * Returns false when the application is missing, when the index is above 4, or when the array
     * has fewer than five entries, so in those cases a tab is never rebuilt.
     */
    private boolean isFragmentStale(int index) {
        boolean isStale = false;
        if (app == null) {
            return isStale;
        }
        if (index > 4) {
            return isStale;
        }
        Boolean[] isStales = app.getTabStates();
        if (isStales.length >= 5) {
            isStale = isStales[index];
        }
        return isStale;

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.main_menu_home:
                switchTab(0);
                break;
            case R.id.main_menu_square:
                switchTab(1);
                break;
            case R.id.main_menu_class:
                switchTab(2);
                break;
            case R.id.main_menu_communication:
                switchTab(3);
                break;
            case R.id.main_menu_mine:
                switchTab(4);
                break;

            default:
                break;
        }

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean result = true;
        // Only the first event of a back press counts; repeats from a held key are consumed,
        // because result stays true, and do nothing.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            if (popBackStackIfAny() > 0) {
                // The tab bar is shown again in both branches, whether a pushed fragment was
                // popped or not.
                setFrameVisible(true);
            } else {
                setFrameVisible(true);
                // Example: a press at time t shows the hint and stores t. A second press before
                // t+3000 ms finishes the activity and ends the process, and a later one shows the
                // hint again.
                if (System.currentTimeMillis() - lastBackTime > 3000) {
                    Toast.makeText(this, "再按一次退出程序", Toast.LENGTH_SHORT).show();
                    lastBackTime = System.currentTimeMillis();
                } else {
                    finish();
                    System.exit(0);
                }
            }
        } else {
            result = super.onKeyDown(keyCode, event);
        }
        return result;
    }

    @Override
    public void setSelectedFragment(BackHandledFragment selectedFragment) {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The static list is cleared and set to null only when it holds listeners; an empty list
        // is left in place.
        if (touchListeners != null) {
            if (touchListeners.size() > 0) {
                touchListeners.clear();
                touchListeners = null;
            }
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Analytics session pause, paired with the resume call in onResume.
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
    }

}
