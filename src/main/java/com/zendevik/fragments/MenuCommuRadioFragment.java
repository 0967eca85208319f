/*
 * Hosts a five-tab pager with a search button. Each tab label has a matching indicator image, and
 * highlightTab colors the chosen label green and shows only its indicator. initViews collects the
 * labels and indicators into two parallel lists, removes stale pager pages from the fragment
 * manager, then attaches RadioPagerAdapter. Tab clicks reach highlightTab through onClick, and
 * page swipes reach it through pageChangeListener. The inflated root is kept across onCreateView
 * calls, so initViews runs only once per fragment instance.
 */
package com.zendevik.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.zendevik.R;
import com.zendevik.activitys.SearchActivity;

import java.util.ArrayList;

public class MenuCommuRadioFragment extends Fragment implements View.OnClickListener {

    /**
     * Kept after the first inflation so later onCreateView calls reuse the same view tree and
     * pager.
     */
    private View            rootView;

    private ImageView       indicator1;
    private ImageView       indicator2;
    private ImageView       indicator3;
    private ImageView       indicator4;
    private ImageView       indicator5;

    private TextView        tabText1;
    private TextView        tabText2;
    private TextView        tabText3;
    private TextView        tabText4;
    private TextView        tabText5;
    private ViewPager       viewPager;

    /**
     * Filled in the same order as indicators, so index i in both lists belongs to tab i.
     * highlightTab depends on the two lists having the same size.
     */
    private ArrayList<TextView>  tabTexts  = new ArrayList<TextView>();
    private ArrayList<ImageView> indicators = new ArrayList<ImageView>();

    /**
     * Walks every tab, so an index outside 0 to 4 dims all labels and hides all indicators. Colors
     * are read through getActivity, so this must run while the fragment is attached.
     */
    void highlightTab(int index) {
        for (int i = 0; i < tabTexts.size(); i++) {
            if (i == index) {
                TextView tabText = tabTexts.get(i);
                ImageView indicator = indicators.get(i);
                tabText.setTextColor(getActivity().getResources().getColor(R.color.app_color_green));
                indicator.setVisibility(View.VISIBLE);
            } else {
                TextView tabText = tabTexts.get(i);
                ImageView indicator = indicators.get(i);
                tabText.setTextColor(getActivity().getResources().getColor(R.color.app_color_txt_black));
                indicator.setVisibility(View.INVISIBLE);
            }

        }
    }
    
    /**
     * Only onPageSelected acts: swiping to page 2 highlights tab 2.
     */
    ViewPager.OnPageChangeListener pageChangeListener = new ViewPager.OnPageChangeListener() {
        
        @Override
        public void onPageSelected(int position) {
            highlightTab(position);
        }
        
        @Override
        public void onPageScrolled(int arg0, float arg1, int arg2) {
            
        }
        
        @Override
        public void onPageScrollStateChanged(int arg0) {
            
        }
    };
    
    private void initViews(View view) {
        tabText1 = (TextView) view.findViewById(R.id.fragment_menu_commu_tab_text1);
        tabText2 = (TextView) view.findViewById(R.id.fragment_menu_commu_tab_text2);
        tabText3 = (TextView) view.findViewById(R.id.fragment_menu_commu_tab_text3);
        tabText4 = (TextView) view.findViewById(R.id.fragment_menu_commu_tab_text4);
        tabText5 = (TextView) view.findViewById(R.id.fragment_menu_commu_tab_text5);
        tabTexts.add(tabText1);
        tabTexts.add(tabText2);
        tabTexts.add(tabText3);
        tabTexts.add(tabText4);
        tabTexts.add(tabText5);

        indicator1 = (ImageView) view.findViewById(R.id.fragment_menu_commu_indicator1);
        indicator2 = (ImageView) view.findViewById(R.id.fragment_menu_commu_indicator2);
        indicator3 = (ImageView) view.findViewById(R.id.fragment_menu_commu_indicator3);
        indicator4 = (ImageView) view.findViewById(R.id.fragment_menu_commu_indicator4);
        indicator5 = (ImageView) view.findViewById(R.id.fragment_menu_commu_indicator5);
        indicators.add(indicator1);
        indicators.add(indicator2);
        indicators.add(indicator3);
        indicators.add(indicator4);
        indicators.add(indicator5);

        view.findViewById(R.id.fragment_menu_commu_tab1).setOnClickListener(this);
        view.findViewById(R.id.fragment_menu_commu_tab2).setOnClickListener(this);
        view.findViewById(R.id.fragment_menu_commu_tab3).setOnClickListener(this);
        view.findViewById(R.id.fragment_menu_commu_tab4).setOnClickListener(this);
        view.findViewById(R.id.fragment_menu_commu_tab5).setOnClickListener(this);
        view.findViewById(R.id.fragment_menu_commu_search).setOnClickListener(this);

        viewPager = (ViewPager) view.findViewById(R.id.fragment_menu_commu_viewpager);
        // Pages of an earlier community screen stay in the activity's FragmentManager under the
        // same tags; the new pager would take them back without their views.
        FragmentManager manager = getFragmentManager();
        FragmentTransaction removal = manager.beginTransaction();
        // The bound of 5 matches the five tabs. Each tag follows the android:switcher:<pager
        // id>:<position> pattern for positions 0 to 4. All removals go into one transaction, which
        // is committed before the new adapter is set.
        for (int i = 0; i < 5; i++) {
            Fragment page = manager.findFragmentByTag("android:switcher:" + viewPager.getId() + ":" + i);
            if (page != null) {
                removal.remove(page);
            }
        }
        removal.commit();
        viewPager.setAdapter(new RadioPagerAdapter(this, getFragmentManager()));
        viewPager.setOnPageChangeListener(pageChangeListener);
        // Keeps up to three pages alive on each side of the current one. From page 0, pages 0 to 3
        // stay alive; from page 2, all five do.
        viewPager.setOffscreenPageLimit(3);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A View can have only one parent, so the cached root is detached from its previous
        // container before it is returned again. Adding it while it still has a parent would
        // throw.
        if (rootView != null) {
            ViewGroup parent = (ViewGroup) rootView.getParent();
            if (parent != null) {
                parent.removeView(rootView);
            }
        } else {
            rootView = inflater.inflate(R.layout.fragment_menu_commu_radio, null);
            initViews(rootView);
            // Highlights the first tab only on first inflation. When the view is reused, the
            // labels keep the state they had.
            highlightTab(0);
        }
        return rootView;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.fragment_menu_commu_tab1:
                // setCurrentItem fires onPageSelected only when the page actually changes, so
                // highlightTab is also called directly. This covers a click on the tab already
                // shown.
                viewPager.setCurrentItem(0);
                highlightTab(0);
                break;
            case R.id.fragment_menu_commu_tab2:
                viewPager.setCurrentItem(1);
                highlightTab(1);
                break;
            case R.id.fragment_menu_commu_tab3:
                viewPager.setCurrentItem(2);
                highlightTab(2);
                break;
            case R.id.fragment_menu_commu_tab4:
                viewPager.setCurrentItem(3);
                highlightTab(3);
                break;
            case R.id.fragment_menu_commu_tab5:
                viewPager.setCurrentItem(4);
                highlightTab(4);
                break;
            case R.id.fragment_menu_commu_search:
                
                // overridePendingTransition has to follow startActivity directly for the slide
                // animations to apply to this launch.
                Intent intent2 = new Intent(getActivity(), SearchActivity.class);
                getActivity().startActivity(intent2);
                getActivity().overridePendingTransition(R.anim.activity_slide_in, R.anim.activity_slide_out);
                
                break;

            default:
                break;
        }
    }
}
