/*
 * Checks by reflection that the app's resources match what its code expects. Each LAYOUTS row
 * names a layout, which is inflated from the Robolectric application, then lists view ids that
 * must be found in it, each optionally tied to a class the found view must be an instance of.
 * numberedResourcesResolve reads every int array in GradeIcons' public fields and every NUMBERED
 * pair, and asks the app's Resources what type and entry name each raw number resolves to. Both
 * tests find R.layout and R.id fields by name with getField, so a name absent from R ends the test
 * with NoSuchFieldException, not an assertion message.
 */
package com.zendevik;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;

import com.zendevik.labels.GradeIcons;

import java.lang.reflect.Field;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The activities' layouts inflate with the ids their code finds, and the code's numbered resources resolve. */
@RunWith(RobolectricTestRunner.class)
public class ResourcesTest {

	// layout: id[:class the code casts it to] (id "." is the root)
	private static final String[] LAYOUTS = {
			"aboutsoftwarelayout: about_version_TextView:TextView about_checkupdate_but:LinearLayout",
			"activity_collact_title_view: theme_colloct:TextView many_address:TextView bedge_colloct:TextView theme_colloct_boutom_item many_address_boutom_item bedge_colloct_boutom_item",
			"activity_commu_infors_list: commu_infor_pager:android.support.v4.view.ViewPager",
			"activity_community_content: community_infor_rb:RadioButton community_colloex_rb:RadioButton community_mass_rb:RadioButton community_content:FrameLayout",
			"activity_loginlist: llst:ListView exit",
			"activity_main_menu: main_menu_fragments:FrameLayout main_menu_tabbar:FrameLayout main_menu_home:RadioButton main_menu_square:RadioButton main_menu_class:RadioButton main_menu_communication:RadioButton main_menu_mine:RadioButton",
			"activity_me_greats:",
			"activity_modifyaddress: name:EditText phone:EditText address:EditText area:TextView add_address_default:CheckBox btn_delete_address",
			"activity_newguiders: guider_pager:android.support.v4.view.ViewPager",
			"activity_photo: photo_relativeLayout:RelativeLayout photo_bt_exit:Button photo_bt_del:Button photo_bt_enter:Button vp_photo:android.support.v4.view.ViewPager",
			"activity_published_include: image_grid:GridView submit:TextView",
			"activity_share_reply_layout: reply_title_text:TextView reply_hint_text:TextView",
			"activity_start_pager: splashImage:ImageView",
			"activity_tb_acting: tb_acting_info:WebView",
			"activity_test_pic: gridview:GridView",
			"addnewaddresslayout: addnewaddress_name_edit:EditText addnewaddress_phone_edit:EditText addnewaddress_address_edit:EditText addnewaddress_address_text:TextView addnewaddress_default_address_check:CheckBox",
			"alert_dialog_122: content_tv:EditText cancel_bt_n",
			"alert_dialog_84: title:TextView confirm_bt:TextView cancel_bt:TextView cancel_head mid_view confirm_head",
			"cash_header: cash_title:TextView right_class_collection",
			"collection_detail_title: common_type_dummy:TextView common_type_video common_type_rent:TextView common_type_dummy_indicator common_type_video_indicator common_rent_buy_indicator",
			"csl_category_filter_popup: csl_category_filter_list:ListView csl_category_filter_cancel",
			"csl_gift_exchange_step: csl_gift_exchange_image:ImageView csl_gift_exchange_name:TextView csl_gift_exchange_price:TextView csl_gift_exchange_op:TextView csl_gift_exchange_extra:TextView csl_gift_exchange_address_list:ListView",
			"csl_gift_information: csl_gift_image:ImageView csl_gift_id:TextView csl_gift_name:TextView csl_gift_points:TextView csl_gift_stock:TextView csl_gift_count:TextView csl_gift_price:TextView csl_gift_exchange csl_gift_taobao",
			"csl_goods_address: csl_no_goods_address:LinearLayout csl_goods_address_list_layout:LinearLayout csl_goods_address_list:ListView",
			"csl_image_grid: csl_image_grid_view:GridView csl_image_done:Button",
			"cum_service:",
			"dialog_privacy_select: privacy_title:TextView privacy_one:TextView privacy_two:TextView rl_privacy_one rl_privacy_two cancel_btn",
			"gift_promped_dialog: btnExchange btnCancel",
			"header_goods_star: header_first_tab:TextView header_second_tab:TextView header_first_indicator header_second_indicator",
			"image_item: image_iv:ImageView",
			"item_popupwindows: ll_popup:LinearLayout item_popupwindows_camera:Button item_popupwindows_Photo:Button item_popupwindows_cancel:Button",
			"layout_tab_header: left_tab:TextView right_tab:TextView left_indicator right_indicator",
			"newguider_item_first: IV_Z:ImageView TV_TB:TextView",
			"popup_sort_menu: default_sort_item:RelativeLayout default_sort_checked:ImageView desc_sort_item:RelativeLayout desc_sort_checked:ImageView asc_sort_item:RelativeLayout asc_sort_checked:ImageView",
			"popupmenu: txt_pop_reply:TextView txt_pop_hint:TextView",
			"star_enjoys: listView_enjoy:ListView",
			"sync_nav_radiogroup_item: .:RadioButton",
			"tem_commu_infor_pager: commuImgeCountindicate:TextView commuImgeLinkPager:ImageView commuImgeCloseButton commuImgePagerSavebutton commuImgePagerSharebutton",
			"tem_commu_infor_pagers: commoImg:ImageView",
			"tem_commu_inforconetnt_header: commu_infor_news_title:TextView commu_infor_news_date:TextView commu_infor_news_source:TextView commu_infor_news_pucount:TextView commu_infor_news_comment:TextView commu_infor_news_pager:android.support.v4.view.ViewPager commu_infor_news_discuss",
			"thematic_details: collection_detail_back:ImageView thematic_detail_share:ImageView thematic_detail_image:ImageView thematic_detail_title:TextView thematic_detail_time:TextView thematic_detail_webview:WebView load_progress_bar:ProgressBar",
			"today_gold_sign_item: today_sign_golds:TextView today_sign_confirm",
			"user_login: company:TextView login_ali login_qq login_weibo login_wechat",
			"user_news:",
			"user_privacy: privacy_profile:TextView privacy_message:TextView rl_privacy_profile rl_privacy_message",
			"user_tobuy: publish_btn:RadioButton focus_btn:RadioButton answer_btn:RadioButton tobuy_fragment_container:FrameLayout",
			"usergold_record: get_btn:RadioButton pay_btn:RadioButton record_fragment_container:FrameLayout",
			"activity_brand: brand_list:com.zendevik.pulltoreflush.PullToRefreshListView brand_register_tab:TextView brand_sale:TextView brand_tab_leftbar brand_tab_rightbar brand_progress:ProgressBar brand_content:LinearLayout",
			"activity_brand_list: brand_listview:com.zendevik.pulltoreflush.PullToRefreshListView",
			"activity_collact_info: collact_good_info_list:com.zendevik.weigets.stagger.XListView",
			"activity_commu_info_book: commu_infor_book_avatar:com.zendevik.weigets.CircleImageView commu_infor_book_title:TextView commu_infor_book_subtitle:TextView commu_infor_book_gridview:com.zendevik.weigets.SquareGridView",
			"activity_commu_infor_content: infor_list:com.zendevik.pulltoreflush.PullToRefreshListView",
			"activity_commu_list: goods_list_view:com.zendevik.pulltoreflush.PullToRefreshGridView",
			"activity_commu_starlist: commu_scroll_view:com.zendevik.pulltoreflush.PullToRefreshScrollView comm_starlist_star_ll:LinearLayout comm_starlist_squaer_gridview:com.zendevik.weigets.SquareGridView comm_moviefile_squaer_gridview:com.zendevik.weigets.SquareGridView",
			"activity_levelrules: me_avatar:com.zendevik.weigets.CircleImageView me_nickname:TextView me_grade_icon:ImageView me_feel:TextView first:com.zendevik.weigets.MyListView second:com.zendevik.weigets.MyListView",
			"activity_mychannel: channelHeader:RelativeLayout gc_back_imagview:com.zendevik.weigets.BackImageView publicHeaderText:TextView gc_header_backLayout:LinearLayout btnGoSet:ImageView userGridView:com.zendevik.weigets.DragGrid otherGridView:com.zendevik.weigets.OtherGridView",
			"activity_stars_info: final_collect_list:com.zendevik.weigets.stagger.XListView colloc_top_return_button:ImageView",
			"activity_stars_info_header: colloc_head_image:com.zendevik.weigets.CircleImageView concern_name_text:TextView concern_count_text:TextView concern_button:ImageView address_list:com.zendevik.weigets.HorizontalListView brand_list:com.zendevik.weigets.HorizontalListView star_list:com.zendevik.weigets.HorizontalListView palce_info_button:ImageView brand_info_button:ImageView colloct_itme_stacer colloct_itme_stacert headdlines_all count_title headdlines_single",
			"cash_empty: pull_refresh_list:com.zendevik.pulltoreflush.PullToRefreshListView",
			"collocation_header: collocation_star_container collocation_star_indicator collocation_avatar:com.zendevik.weigets.CircleImageView collocation_name:TextView collocation_concern_count:TextView collocation_concern_button:ImageView collocation_star_list_container collocation_star_title collocation_star_all_button collocation_star_layout:LinearLayout collocation_star_list:com.zendevik.weigets.HorizontalListView",
			"collocation_shadow: commu_type_list_view:com.zendevik.weigets.stagger.XListView collocations_back_top:ImageView",
			"csl_community_list: csl_community_list_hlistview:com.zendevik.weigets.HorizontalListView csl_community_list_gridview:com.zendevik.pulltoreflush.PullToRefreshGridView csl_category_list_back csl_category_list_filter",
			"csl_crop_image_view: csl_crop_image_view:com.zendevik.weigets.CropImageView",
			"csl_goods_activity: csl_goods_list_gridview:com.zendevik.pulltoreflush.PullToRefreshGridView",
			"empty_page_collection: shopLis:com.zendevik.weigets.stagger.XListView load_progress:ProgressBar",
			"empty_page_mine: address_listView:com.zendevik.pulltoreflush.PullToRefreshListView",
			"empty_pragram_failed: pragram_listView:com.zendevik.pulltoreflush.PullToRefreshListView first_tab:TextView second_tab:TextView load_progress:ProgressBar first_indicator second_indicator list_container:LinearLayout",
			"floatting_list: xlv_floating:com.zendevik.weigets.stagger.XListView iv_back_to_top:ImageView",
			"gc_activity_comment_layout: pull_scroll_comments:com.zendevik.pulltoreflush.PullToRefreshScrollView lv_comment:com.zendevik.weigets.SquareListView iv_comment_back:ImageView et_comment_input:EditText tv_comment_send",
			"header_pragram_place: header:com.zendevik.weigets.CircleImageView name:TextView concern_count:TextView concern_button:ImageView",
			"layout_brand_header2: avatar_image:com.zendevik.weigets.CircleImageView brand_name:TextView stars_count:TextView brand_follow:ImageView brand_starlist_button:ImageView list_stars_collected:com.zendevik.weigets.HorizontalListView",
			"person_place_header: headload:RelativeLayout header:com.zendevik.weigets.CircleImageView name:TextView concern_count:TextView concern_button:ImageView star_more:ImageView star_listView:com.zendevik.weigets.HorizontalListView",
			"search_activity_layout: search_result_list:com.zendevik.weigets.CollecationListView search_goods_grid:com.zendevik.weigets.SquareGridView search_goods_scrollview:com.zendevik.pulltoreflush.PullToRefreshScrollView search_input:EditText search_clear_button:ImageView search_list_divider cancel_search_button:TextView search_goods_tab:TextView search_group_tab:TextView search_result_empty_hint:TextView search_icon:ImageView search_goods_tab_layout:LinearLayout search_group_tab_layout:LinearLayout filter_history_hint:TextView search_goods_indicator search_group_indicator clear_history_button:TextView",
			"selectareadialog: province_wheel:com.zendevik.spinnerwheel.WheelVerticalView city_wheel:com.zendevik.spinnerwheel.WheelVerticalView district_wheel:com.zendevik.spinnerwheel.WheelVerticalView area_selector_confirm",
			"star_list_activity: star_list_refresh:com.zendevik.pulltoreflush.PullToRefreshListView",
			"tem_collact_info_header: cgi_view:com.zendevik.weigets.CoFrameView cgi_like_text:TextView cgi_address:TextView cgi_text_title:TextView cgi_like_informatio:TextView cgi_comment_count:TextView cgi_share_informatio cgi_discuss_informatio cgi_styie:TextView cgi_styie1:TextView cgi_styie2:TextView",
			"user_contribute: title_view:TextView content_edit:EditText name_edit:EditText contact_et:EditText grid:com.zendevik.weigets.SquareGridView type_tb0:RadioButton type_tb1:RadioButton type_tb2:RadioButton type_tb3:RadioButton main_layout:LinearLayout extra_layout:LinearLayout confirm_tv",
			"user_focus: list:com.zendevik.pulltoreflush.PullToRefreshListView",
			"user_gold: bean_view:TextView gift_grid:com.zendevik.weigets.SquareGridView record_view",
			"user_info: id_tv:TextView nickname_tv:TextView sex_tv:TextView avatar_iv:com.zendevik.weigets.CircleImageView avatar_layout nickname_layout sex_layout address_layout",
			"user_settings: cache_size:TextView version_code:TextView avatar_view:com.zendevik.weigets.CircleImageView rl_system_notice rl_user_info rl_user_privacy rl_clear_cache rl_about_software rl_oauth_list",
			"menu_home: home_channel_scroll:com.zendevik.widget.jordan.SyncHorizontalScrollView home_channel_group:RadioGroup home_viewpager:com.zendevik.weigets.HomeViewPager",
			"menu_mine: mine_login mine_avatar:com.zendevik.weigets.CircleImageView mine_nickname:TextView mine_settings_row",
	};

	// resources the code names by number (public.xml): number, type/name
	private static final Object[][] NUMBERED = {
			{ 2130837717, "drawable/ic_launcher" }, { 2130837769, "drawable/home_tab_checked_line" },
			{ 2130837847, "drawable/top_category_scroll_item_bg" }, { 2130837859, "drawable/search_group_icon" },
			{ 2130837860, "drawable/search_goods_icon" }, { 2130837912, "drawable/stars_concerned" },
			{ 2130837913, "drawable/tuijian_article_cancle" }, { 2130837917, "drawable/collocation_tab_normal" },
			{ 2130837918, "drawable/collocation_tab_checked" }, { 2130903195, "layout/menu_home" },
			{ 2130903196, "layout/menu_mine" }, { 2130903230, "layout/sync_nav_radiogroup_item" },
			{ 2130903236, "layout/today_gold_sign_item" }, { 2130968580, "anim/base_slide_remain" },
			{ 2130968581, "anim/base_slide_right_in" }, { 2130968582, "anim/base_slide_right_out" },
			{ 2131165454, "string/pragram" }, { 2131165455, "string/place" }, { 2131165737, "string/mine_golds_check" },
			{ 2131165738, "string/mine_golds_check_has" }, { 2131165789, "string/app_name" }, { 2131230790, "color/black" },
			{ 2131230805, "color/dark_text_gray" }, { 2131230806, "color/light_text_gray" },
			{ 2131230823, "color/class_title" }, { 2131230833, "color/top_category_scroll_text_color_day" },
			{ 2131362440, "id/home_channel_scroll" }, { 2131362441, "id/home_channel_bar" },
			{ 2131362442, "id/home_channel_group" }, { 2131362443, "id/home_channel_more" },
			{ 2131362444, "id/home_channel_edit" }, { 2131362445, "id/home_viewpager" }, { 2131362446, "id/mine_logged_out" },
			{ 2131362447, "id/mine_login" }, { 2131362448, "id/mine_logged_in" }, { 2131362449, "id/mine_avatar" },
			{ 2131362450, "id/mine_nickname" }, { 2131362451, "id/mine_grade" }, { 2131362452, "id/mine_great_count" },
			{ 2131362453, "id/mine_sign" }, { 2131362454, "id/mine_greats_row" }, { 2131362455, "id/mine_likes_count" },
			{ 2131362456, "id/mine_level_row" }, { 2131362457, "id/mine_feels_count" }, { 2131362458, "id/mine_cash_row" },
			{ 2131362459, "id/mine_balance" }, { 2131362460, "id/mine_news_row" }, { 2131362461, "id/mine_news_badge" },
			{ 2131362462, "id/mine_has_great_row" }, { 2131362463, "id/mine_has_great_count" },
			{ 2131362464, "id/mine_focus_row" }, { 2131362465, "id/mine_focus_count" }, { 2131362466, "id/mine_tobuy_row" },
			{ 2131362467, "id/mine_golds_row" }, { 2131362468, "id/mine_golds" }, { 2131362469, "id/mine_stars_row" },
			{ 2131362470, "id/mine_settings_row" }, { 2131362534, "id/headdlines_single" },
			{ 2131362600, "id/today_sign_golds" }, { 2131362601, "id/today_sign_confirm" },
			{ 2131427376, "style/top_category_scroll_view_item_text" },
	};

	/**
	 * Walks LAYOUTS in order and stops at the first failure. For "activity_loginlist:
	 * llst:ListView exit", the layout activity_loginlist is inflated, llst must be found and be a
	 * ListView, and exit only has to be found.
	 */
	@Test
	public void activityLayoutsInflateWithTheirIds() throws Exception {
		// Uses the application context, so no activity is started and each layout is inflated on
		// its own.
		LayoutInflater inflater = LayoutInflater.from(RuntimeEnvironment.getApplication());
		for (String row : LAYOUTS) {
			// The limit of 2 splits only at the first colon, leaving each entry's own "id:class"
			// colon inside parts[1]. It also keeps the trailing empty string of a row such as
			// "activity_me_greats:". A plain split(":") would drop that string, and reading
			// parts[1] would then throw ArrayIndexOutOfBoundsException.
			String[] parts = row.split(":", 2);
			// R.layout's fields are static, so getInt(null) reads the id. With a null parent,
			// inflate returns the layout's own top view.
			View root = inflater.inflate(R.layout.class.getField(parts[0]).getInt(null), null);
			// An empty entry list gives no entries, so such rows only check that the layout
			// inflates. trim removes the space after the colon, so " llst:ListView exit" splits
			// into exactly "llst:ListView" and "exit". Entries must be separated by single spaces:
			// a double space yields an empty entry, and getField("") then throws.
			for (String entry : parts[1].trim().isEmpty() ? new String[0] : parts[1].trim().split(" ")) {
				// Class names such as android.support.v4.view.ViewPager contain dots but no
				// colons, so this gives one part, or two when a class is named.
				String[] idAndClass = entry.split(":");
				// "." stands for the inflated root itself. sync_nav_radiogroup_item uses it
				// because its root, not a child, must be a RadioButton. findViewById also matches
				// the root, and otherwise returns the first descendant with the id.
				View view = idAndClass[0].equals(".") ? root : root.findViewById(R.id.class.getField(idAndClass[0]).getInt(null));
				// The message names the layout and the missing id, so a failure shows which row
				// broke.
				assertNotNull(parts[0] + " lacks " + idAndClass[0], view);
				if (idAndClass.length > 1) {
					// isInstance also accepts subclasses. An entry typed ListView would therefore
					// pass for a PullToRefreshListView's inner list or any other ListView
					// subclass. Rows that need the exact custom widget name its fully qualified
					// class.
					assertTrue(parts[0] + ": " + entry, viewClass(idAndClass[1]).isInstance(view));
				}
			}
		}
	}

	/**
	 * Verifies that raw resource numbers used by the code still resolve to the names the test
	 * expects.
	 */
	@Test
	public void numberedResourcesResolve() throws Exception {
		// Both loops query this single Resources object from the application.
		Resources res = RuntimeEnvironment.getApplication().getResources();
		// Every public field of GradeIcons, including inherited ones, must be a static int array.
		// Otherwise get(null) throws for an instance field, or the cast throws ClassCastException.
		for (Field field : GradeIcons.class.getFields()) {
			for (int id : (int[]) field.get(null)) {
				// Each number in the arrays must resolve to a drawable. The field name is the
				// failure message, so a bad entry points to its array.
				assertEquals(field.getName(), "drawable", res.getResourceTypeName(id));
				// Loads the drawable with a null theme, which checks that the resource can
				// actually be decoded, not just that its name exists.
				assertNotNull(field.getName(), res.getDrawable(id, null));
			}
		}
		// Each NUMBERED pair holds a boxed Integer at index 0 and the expected "type/name" at
		// index 1.
		for (Object[] numbered : NUMBERED) {
			// Joins the resolved type and entry name with a slash. For the pair naming
			// layout/menu_home, the type "layout" and the entry "menu_home" give
			// "layout/menu_home". A number that resolves to nothing makes getResourceTypeName
			// throw Resources.NotFoundException instead of failing the assertEquals.
			assertEquals(numbered[1], res.getResourceTypeName((Integer) numbered[0]) + "/" + res.getResourceEntryName((Integer) numbered[0]));
		}
	}

	/**
	 * Turns the class names used in LAYOUTS rows into Class objects for the isInstance check.
	 */
	private static Class<?> viewClass(String name) throws ClassNotFoundException {
		// A dot marks a fully qualified name, such as a com.zendevik widget or the support
		// ViewPager, which is loaded exactly as written.
		if (name.contains(".")) {
			return Class.forName(name);
		}
		// Short names are tried against three framework packages in this order, and the first one
		// that loads wins. FrameLayout loads from android.widget. WebView fails in android.widget
		// and android.view, then loads from android.webkit.
		for (String prefix : new String[] { "android.widget.", "android.view.", "android.webkit." }) {
			try {
				// Class.forName also initializes the class it loads. A ClassNotFoundException
				// moves on to the next prefix.
				return Class.forName(prefix + name);
			} catch (ClassNotFoundException e) {
				// try the next package
			}
		}
		// Reached only when no prefix matches. It reports the short name, and the test ends with
		// this exception rather than an assertion failure.
		throw new ClassNotFoundException(name);
	}
}
