/*
 * Lays pulsing dot markers and text tags over a cover image inside a FrameLayout. init inflates
 * the cover layout and reads the screen size. setCollactInfo then sizes the cover with layoutCover
 * before adding overlays, because layoutCover sets the scaleX and scaleY that addTags and
 * addStarViews use to turn fractional positions into pixel margins. Tapping the cover toggles
 * every tag, dot, star label and pulse. Tapping a tag or star label reports an id to the
 * IdPredicate set through set_event, logging an analytics event first.
 */
package com.zendevik.weigets;

import com.zendevik.R;
import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lidroid.xutils.BitmapUtils;
import com.umeng.analytics.MobclickAgent;
import com.zendevik.basesupport.AppConfig;
import com.zendevik.datas.CollectCommSet;
import com.zendevik.datas.CollectSubItme;
import com.zendevik.datas.GCStar;
import com.zendevik.mathods.BitmapUtilsFactory;
import com.zendevik.mathods.IdPredicate;
import com.zendevik.widget.jordan.system.FileUtility;
import com.zendevik.widget.jordan.system.display;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CoFrameView extends FrameLayout implements View.OnClickListener {
	private Context context = null;
	/**
	 * Starts true because overlays are visible when added; each cover tap flips it.
	 */
	private boolean expanded = true;
	private ImageView coverView = null;
	private List<CollTextView> tagViews = null;
	private List<PulseDrawable> animators = null;
	private List<ImageView> dotViews = null;
	private List<TextView> starViews = null;
	private CollectCommSet collectInfo = null;

	private int screenWidth, screenHeight, dotSize;
	/**
	 * After layoutCover, scaleX equals the screen width and scaleY the cover height in pixels;
	 * both are 0 before it.
	 */
	private double scaleX, scaleY;
	private IdPredicate listener = null;
	/**
	 * Added to each tag's sub-item id to form its view id, and subtracted again in onClick.
	 */
	private final int idOffset = 100000;
	private BitmapUtils bitmapUtils;

	public CoFrameView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		this.context = context;
		init(this.context);
	}

	public CoFrameView(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
		init(this.context);
	}

	public CoFrameView(Context context) {
		super(context);
		this.context = context;
		init(this.context);
	}

	private void addTagView(float dx, float dy, int align, String text,
			int trackid) {
		// 準備tag數據
		// 準備文本

		CollTextView tv = new CollTextView(context, align);
		tv.setText(text);
		// Alpha 100 of 255 leaves the tag background partly see-through.
		tv.getBackground().setAlpha(100);

		RelativeLayout.LayoutParams ll = new RelativeLayout.LayoutParams(
				LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		tv.setId(idOffset + trackid);
		addView(tv, ll);
		// Frame params with gravity 0 replace the RelativeLayout params used in addView, so
		// position comes only from the margins.
		LayoutParams tvp = new LayoutParams(-2, -2, 0);
		// Measuring with UNSPECIFIED gives the text's natural size before layout, needed to shift
		// the tag by its width or height.
		tv.measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED),
				MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
		int width = tv.getMeasuredWidth();
		int heigh = tv.getMeasuredHeight();
		// align picks where the tag sits relative to the point: 0 above-left, 1 above-right, 2
		// below-left, 3 below-right, any other value leaves both margins 0. E.g. screenWidth 1080,
		// scaleY 1440, dx 0.5, dy 0.25, a 200×40 tag and align 0 give margins 540 - 200 = 340 and
		// 360 - 40 = 320.
		if (align == 0) {
			int acx = (int) (dx * screenWidth) - width;
			int acy = (int) (dy * scaleY) - heigh;
			tvp.leftMargin = acx;
			tvp.topMargin = acy;
		} else if (align == 1) {
			int acx = (int) (dx * screenWidth);
			int acy = (int) (dy * scaleY) - heigh;

			tvp.leftMargin = acx;
			tvp.topMargin = acy;
		} else if (align == 2) {
			int acx = (int) (dx * screenWidth) - width;
			int acy = (int) (dy * scaleY);

			tvp.leftMargin = acx;
			tvp.topMargin = acy;
		} else if (align == 3) {
			int acx = (int) (dx * screenWidth);
			int acy = (int) (dy * scaleY);
			tvp.leftMargin = acx;
			tvp.topMargin = acy;
		}
		tv.setLayoutParams(tvp);

		tagViews.add(tv);
		tv.setOnClickListener(this);
		// 添加点
		PulseDrawable p = new PulseDrawable(Color.parseColor("#cccccc"), 10);
		ImageView iv = new ImageView(context);

		iv.setImageResource(R.drawable.common_dot);
		iv.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
		RelativeLayout.LayoutParams tll = new RelativeLayout.LayoutParams(10,
				10);
		addView(iv, tll);
		dotViews.add(iv);

		LayoutParams p2 = new LayoutParams(dotSize, dotSize, Gravity.NO_GRAVITY);
		// Centres the dot on the same point; scaleX equals screenWidth, so it matches the tag's x.
		int dotacx = (int) (dx * scaleX) - dotSize / 2;
		int dotacy = (int) (dy * scaleY) - dotSize / 2;
		p2.leftMargin = dotacx;
		p2.topMargin = dotacy;
		iv.setLayoutParams(p2);
		iv.setBackgroundDrawable(p);

		p.setInterpolator(new LinearInterpolator());
		p.start();
		animators.add(p);
	}

	@SuppressWarnings("deprecation")
	private void addStarViews(List<GCStar> stars) {
		if (stars == null || stars.size() < 1)
			return;
		// 添加点
		PulseDrawable p = new PulseDrawable(Color.parseColor("#cccccc"), 10);
		ImageView iv = new ImageView(context);

		iv.setImageResource(R.drawable.common_dot);
		iv.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
		RelativeLayout.LayoutParams tll = new RelativeLayout.LayoutParams(10,
				10);
		addView(iv, tll);
		dotViews.add(iv);

		LayoutParams p2 = new LayoutParams(50, 50, Gravity.NO_GRAVITY);
		int dotacx = 0;
		// With scaleY 1440 this is 1415, and the top margin below is 1415 - 25 - 12 = 1378, shared
		// by the label placed at left 45.
		int dotacy = (int) scaleY - 25;
		p2.leftMargin = dotacx;
		p2.topMargin = (dotacy - 25) - 12;
		iv.setLayoutParams(p2);
		iv.setBackgroundDrawable(p);

		p.setInterpolator(new LinearInterpolator());
		p.start();
		animators.add(p);

		// Only the first star in the list gets a dot and label.
		GCStar starInfo = stars.get(0);
		TextView tv = new TextView(context);
		tv.setText(starInfo.getStarName());
		tv.setTextColor(Color.WHITE);

		RelativeLayout.LayoutParams ll = new RelativeLayout.LayoutParams(
				LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		// The label's id is the star id cast to int, which onClick passes on unchanged.
		tv.setId((int) starInfo.getId());
		addView(tv, ll);
		tv.measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED),
				MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
		LayoutParams tvp = new LayoutParams(-2, -2, 0);
		tvp.leftMargin = 45;
		tvp.topMargin = (dotacy - 25) - 12;
		tv.setLayoutParams(tvp);
		starViews.add(tv);
		tv.setOnClickListener(this);
	}

	private void trackEvent(int trackid) {
		// trackid 1 logs nothing; any other value, including the 5 and 0 used by onClick, records
		// a theme_star event with count 1.
		switch (trackid) {
		case 1:
			break;
		default:
			Map<String, String> exValue = new HashMap<String, String>();
			exValue.put("collact", "type");
			MobclickAgent.onEventValue(context, "theme_star", exValue, 1);
			break;
		}
	}

	private void notifyListener(int trackid, Long id) {
		// Without a listener, clicks neither log an event nor report anything.
		if (this.listener != null) {
			trackEvent(trackid);
			this.listener.matches(trackid, id);
		}
	}

	public void set_event(IdPredicate listener) {
		this.listener = listener;
	}

	private void init(Context context) {
		dotSize = display.dip2px(context, 50);
		expanded = true;
		String path = AppConfig.imageDir + "collact/";
		FileUtility.isFolderExistsMuti(path);
		bitmapUtils = BitmapUtilsFactory.createBitmapUtils(context, path);
		tagViews = new ArrayList<CollTextView>();
		animators = new ArrayList<PulseDrawable>();
		dotViews = new ArrayList<ImageView>();
		starViews = new ArrayList<TextView>();

		WindowManager wm = (WindowManager) getContext().getSystemService(
				Context.WINDOW_SERVICE);
		// Screen size is read once here; all later placement uses these values, not the view's
		// measured size.
		screenWidth = wm.getDefaultDisplay().getWidth();
		screenHeight = wm.getDefaultDisplay().getHeight();

		View child = LayoutInflater.from(context).inflate(
				R.layout.ui_plugin_collation, null);
		coverView = (ImageView) child
				.findViewById(R.id.ui_plugin_collation_img);
		coverView.setOnClickListener(this);
		addView(child);
	}

	/**
	 * 添加文标签对象
	 * 
	 * @param subItems
	 */
	private void addTags(List<CollectSubItme> subItems) {

		if (subItems == null || subItems.size() <= 0) {
			return;
		}
		for (CollectSubItme subItem : subItems) {
			Integer orientation = subItem.getNpos();
			String text = subItem.getTitle();
			Float x = subItem.getPosX();
			Float y = subItem.getPosY();
			int trackid = (int) (subItem.getId() + 0);
			addTagView(x, y, orientation, text, trackid);
		}
	}

	@SuppressLint("NewApi")
	public void layoutCover(CollectCommSet collect) {
		if (collect == null) {
			return;
		}
		int w = 0, h = 0;
		Integer inW = collect.getWidth();
		Integer inH = collect.getHeigth();
		// Missing or non-positive sizes fall back to 750 × 1000. E.g. a 750 × 1000 cover on a 1080
		// px screen gives scale 1.333 and a cover height scaleY of 1440.
		if (inW != null && inW > 0) {
			w = inW;
		} else {
			w = 750;
		}

		if (inH != null && inH > 0) {
			h = inH;
		} else {
			h = 1000;
		}

		double scale = (double) h / (double) w;
		scaleY = screenWidth * scale;
		ViewGroup.LayoutParams p = coverView.getLayoutParams();
		p.width = screenWidth;
		p.height = (int) scaleY;
		coverView.setLayoutParams(p);
		coverView.setAdjustViewBounds(true);
		coverView.setMaxWidth((int) screenWidth);
		coverView.setMaxHeight((int) scaleY);
		this.scaleX = (double) screenWidth;
	}

	private void setViewsVisible(boolean visible) {
		if (tagViews == null)
			return;
		for (CollTextView tag : tagViews) {
			if (visible) {
				tag.setVisibility(View.VISIBLE);
			} else {
				tag.setVisibility(View.GONE);
			}
		}
		// Hidden pulses are stopped, not just hidden, and restarted when shown.
		for (PulseDrawable p : animators) {
			if (visible) {
				p.start();
			} else {
				p.stop();
			}
		}
		for (ImageView iv : dotViews) {
			if (visible) {
				iv.setVisibility(View.VISIBLE);
			} else {
				iv.setVisibility(View.GONE);
			}
		}
		if (starViews != null) {
			for (TextView v : starViews) {
				if (visible) {
					v.setVisibility(TextView.VISIBLE);
				} else {
					v.setVisibility(TextView.GONE);
				}
			}
		}
	}

	public void loadCover(String picPath) {
		// Null paths or ones shorter than 5 characters are ignored; the length is checked before
		// trimming.
		if (picPath == null || picPath.length() < 5) {
			return;
		}
		String trimmed = picPath.trim();
		bitmapUtils.display(coverView, trimmed);
	}

	@Override
	public void onClick(View v) {
		int id = v.getId();

		for (CollTextView tag : tagViews) {
			if (id == tag.getId()) {
				// Tags report trackid 5 with the sub-item id recovered by subtracting idOffset.
				this.notifyListener(5, (long) (id - idOffset));
				break;
			}
		}
		if (collectInfo != null && collectInfo.getStarArray() != null) {
			// Star matches report trackid 0; the loop does not break, so every label with that id
			// reports.
			for (TextView starView : starViews) {
				if (starView.getId() == id) {
					this.notifyListener(0, (long) id);
				}
			}
		}

		// A cover tap flips expanded and shows or hides every overlay to match.
		if (id == R.id.ui_plugin_collation_img) {
			expanded = !expanded;
			setViewsVisible(expanded);
		}
	}

	public void setCollactInfo(CollectCommSet collect) {
		if (collect == null)
			return;
		collectInfo = collect;
		// Each call adds new overlays without removing earlier ones.
		layoutCover(collect);
		List<CollectSubItme> subitems = collect.getSubMatchArray();
		List<GCStar> stars = collect.getStarArray();
		addTags(subitems);
		addStarViews(stars);
	}
}
