/*
 * Guards the link between layout files and the code that reads them. Each row of LAYOUTS names a
 * layout resource and the view ids expected inside it, and the single test inflates every layout
 * and checks that each id is found. Layout and id names are resolved by reflection on the
 * generated R classes, so a row naming a layout or id that does not exist fails with
 * NoSuchFieldException rather than an assertion. Rows ending in a bare colon only check that the
 * layout inflates.
 */
package com.zendevik;

import static org.junit.Assert.assertNotNull;

import android.view.LayoutInflater;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The layouts of the fragments, adapters and widgets inflate and hold the ids their code looks up. */
@RunWith(RobolectricTestRunner.class)
public class FragmentLayoutsTest {

	// layout: ids that the code finds in it
	private static final String[] LAYOUTS = {
			"activity_main_classification: tv_main_classification_women tv_main_classification_men tv_main_classification_girl tv_main_classification_boy img_index_classification_move vPager",
			"address_list_cell: addressRecipientName addressPhone isDefault annotherAddress addressDelete",
			"albumitem: cover_iv albumname length choosed_iv",
			"app_menu_item_new: menu_icon menu_text menu_subtext_one",
			"campaign_list_item: active_item_img active_item_title active_item_sub",
			"collec_preference_pic:",
			"colloex_tab: commu_colloex_tab1 commu_colloex_bar1 commu_colloex_tab2 commu_colloex_bar2 commu_colloex_tab3 commu_colloex_bar3",
			"column_list_item: column_item_image column_item_bg column_item_ll column_item_title",
			"community_colloectioninfo:",
			"community_information: btn_left title_view btn_right tab_1 tab_2 tab_3 tab_4 abstract_list_frag",
			"default_list_item: default_item_text",
			"default_list_item2: default_item_pair_first default_item_pair_second",
			"dialog_community_category: layout_community_category_close listview_community_category",
			"fragment_collact_detail: topbar label_title collect_detail_viewpager",
			"fragment_menu_commu_radio: fragment_menu_commu_tab1 fragment_menu_commu_tab_text1 fragment_menu_commu_indicator1 fragment_menu_commu_tab2 fragment_menu_commu_tab_text2 fragment_menu_commu_indicator2 fragment_menu_commu_tab3 fragment_menu_commu_tab_text3 fragment_menu_commu_indicator3 fragment_menu_commu_tab4 fragment_menu_commu_tab_text4 fragment_menu_commu_indicator4 fragment_menu_commu_tab_text5 fragment_menu_commu_indicator5 fragment_menu_commu_search fragment_menu_commu_viewpager",
			"fragment_menu_community: fragment_menu_community_list",
			"fragment_test:",
			"gc_goods_top_type_item: gc_goods_top_type_item_ll gc_goods_top_type_item_tv",
			"gc_goods_type_item: gc_goods_item_ll gc_goods_item_pic gc_goods_item_name",
			"goldrecord_item: item_gr",
			"goldrecord_list_item: goldrecord_item_header item_header_year goldrecord_item item_rec_type item_rec_date item_rec_amount null_goldrecord_item",
			"goods_list_item: goods_item_container goods_item_img goods_item_title goods_item_subtitle",
			"home_main_classification_item1: listview_fragmen_main_classification_left gv_main_classification",
			"imageitem: cover_iv choosed_iv appisnstalled",
			"item_hot_comm: hot_comm_icon hot_comm_name",
			"item_image_grid: icon overlay",
			"item_published_grida: select_img",
			"layout_empty: empty_tfh empty_img empty_text empty_bt empty_view_stub",
			"list_filterable_item: filterable_image filterable_item_name filterable_item_count",
			"listitem_gift: exchenge_lay exchenge_picPath exchenge_type exchenge_exchName exchenge_goalCent",
			"listitem_reward_rule: rank_layout rank_icon rank_label rank_range comment_layout comment_title comment_detail comment_reward",
			"loadmore: loadmore_lay",
			"new_taocan_item: gc_goods_item tao_can_img tao_name tao_can_price tao_can_orig_price",
			"star_user_good_list_item: star_good_container good_picture from_type_image good_name current_price original_price",
			"subscribe_category_item: text_item",
			"tab_sign_list_item: first_text second_text third_text",
			"typelistviewitem: take_fenglei icon take_money",
			"ui_plugin_collation: ui_plugin_collation_img",
			"activity_coll_info: goodsListView",
			"activity_commu: layout_commu_back list_commu_category tv_commu_select gridview_commu",
			"coll_header: back_layout back_imageview coImageView titleTextView addressTextView style_name1 style_name2 style_name3 likeButton likeCountView commentIconView commentCountView comments",
			"collact_fragment: list_view collact_to_top",
			"collec_preference_item: collec_preference_item_image collec_preference_item_title collec_preference_item_address collec_preference_item_styles_hlistview collec_preference_item_like_button collec_preference_item_like_count collec_preference_item_comment_container collec_preference_item_comment_count collec_preference_item_more_button",
			"collect_commucation_item: container date_day date_month star_title star_name bottomBar likeBar like_icon like_count commentBar comm_count",
			"collect_detail_item: collactDetailFrame collactDetailTitle collactDetailLikeCount collactCommentCount collactDetailGoodsGrid",
			"comment_item: repeatLine commentCell_head commentCell_nickname commentCell_typeImage commentCell_time replyNameLayout commentCell_replyContent commentCell_mainContent emptyItem",
			"commu_colloex_detail_follow: bnt_cancle share_button commu_colloex_tab commu_detail_tab1 commu_detail_bar1 commu_detail_tab2 commu_detail_bar2 commu_detail_tab3 commu_detail_bar3 communit_info_pull_list",
			"commu_colloex_detail_header: comm_info_header_avatar first_title comm_info_fans_count follow_button comm_info_star_btn_left comm_info_star_scroll comm_info_star_btn_right comm_info_brand_scroll",
			"commu_pullreflush: comm_infor_list",
			"commu_videos: commu_inf_scroll avatar_image order_label popular_label collect_label first_image second_image commu_inf_gridview",
			"communit_col_header: avatar name concern_text btn_action top_listview brand_listview",
			"community_colloection: pull_refresh_list load_layout",
			"concern_item: concern_item_container concern_item_avatar concern_item_name concern_item_count concerns_empty",
			"concern_list_item: concern_item_img concern_item_info coll_item_title coll_item_subtitle",
			"fragment_books_view: books_scroll_view head_img label_name label_desc label_book_count default_first default_second books_grid_views",
			"fragment_commu_child: grid_commu",
			"fragment_gold_record: refresh_lv_base",
			"fragment_home_child: listView backToTop",
			"fragment_menu_commu_men: fragment_menu_commu_men",
			"fragment_menu_commu_tvs: fragment_menu_commu_tvs",
			"fragment_menu_commu_women: fragment_menu_commu_women",
			"home_banner: viewpager dot_linear_layout",
			"home_channel: home_channel_header userinfo_left_bag userinfo_left_btn userinfo_title iv_userinfo_info myChannelGrid otherChannelGrid",
			"infor_title: top_back label_title",
			"list_header: avatar_image order_label popular_label collect_label first_image second_image",
			"listitem_address: address_item_container address_icon address_name address_badge_view",
			"listitem_viewpoint: goods_image_view goods_desc collect_place user_like_style_list goods_like_icon collect_like_number btn_comment comment_num goods_more_icon",
			"menu_square_fragment: lv_list",
			"new_timeitem: zimu_img newtime",
			"star_item: ll_brand_item brand_item_icon brand_item_name brand_item_style_number brand_item_people_number",
	};

	/**
	 * Stops at the first failure, so a broken row hides any later ones; the assertion message
	 * names the layout and the missing id.
	 */
	@Test
	public void layoutsInflateWithTheirIds() throws Exception {
		// The application context of the Robolectric runtime supplies the resources; no activity
		// is started.
		LayoutInflater inflater = LayoutInflater.from(RuntimeEnvironment.getApplication());
		// Each row has the form name: id id ..., with the layout name before one colon and the ids
		// after it, so names and ids must themselves contain no colon.
		for (String row : LAYOUTS) {
			// Splitting on the colon gives the layout name, then the id list. A row such as
			// fragment_test: yields just one part, because String.split drops trailing empty
			// strings, which is why the id loop checks the length.
			String[] parts = row.split(":");
			// getField on R.layout finds the static int of that name, and getInt(null) reads it
			// because the field is static. A null parent means the root's layout_ attributes are
			// not applied, which does not affect id lookups.
			View root = inflater.inflate(R.layout.class.getField(parts[0]).getInt(null), null);
			// For loadmore: loadmore_lay, the second part is a leading space and then the id, so
			// trim removes the space before the split on single spaces. Ids must be separated by
			// exactly one space, since a double space yields an empty name and a
			// NoSuchFieldException.
			for (String id : parts.length > 1 ? parts[1].trim().split(" ") : new String[0]) {
				// findViewById searches the whole inflated tree, including the root, so an id set
				// on the root view also passes; ids are resolved through R.id the same way as
				// layouts.
				assertNotNull(parts[0] + " lacks " + id, root.findViewById(R.id.class.getField(id).getInt(null)));
			}
		}
	}
}
