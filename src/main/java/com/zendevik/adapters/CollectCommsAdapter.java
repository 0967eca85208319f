/*
 * Feeds a staggered list of collection cards, each a CollectCommSet, into a list view. getView
 * inflates or reuses a card, sizes its ScaleImageView, fills the title and the like and comment
 * counts, loads the picture through BitmapUtils, and wires three click listeners. Those listeners
 * are sibling classes that reach back into this adapter's package-private fields. Callers fill the
 * list with setSets for a fresh load or appendSets for more rows; neither method calls
 * notifyDataSetChanged. When date display is on, a date header is made visible for a card whose
 * day is not yet in a static list of dates. Every constructor resets that list, and getView grows
 * it.
 */
package com.zendevik.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lidroid.xutils.BitmapUtils;
import com.zendevik.R;
import com.zendevik.activitys.GCApplication;
import com.zendevik.basesupport.AppConfig;
import com.zendevik.basesupport.SharedPrefsUtil;
import com.zendevik.datas.CollectCommSet;
import com.zendevik.mathods.CollectUtils;
import com.zendevik.weigets.stagger.ScaleImageView;
import com.zendevik.weigets.stagger.XListView;

import java.text.ParseException;
import java.util.Date;
import java.util.LinkedList;
import java.util.List;

public class CollectCommsAdapter extends BaseAdapter {
    /**
     * Backing list for every getter and for getView. LikeResponseListener writes into it by
     * position, so its order must match the rows on screen.
     */
    LinkedList<CollectCommSet> sets;
    Context context;
    GCApplication app; // when set, details and comments open as fragments
    /**
     * Read at construction from key "uid" in prefs file "user". LikeClickListener treats 0 as not
     * logged in and re-reads it on a tap.
     */
    long userId;
    /**
     * Fallback 400x400 size, used when a set lacks a positive width or height.
     */
    private int defaultWidth = 400;
    private int defaultHeight = 400;
    private LayoutInflater inflater;
    private BitmapUtils bitmapUtils = null;
    /**
     * Static, so one list is shared by all instances. It holds the update times of cards already
     * bound while dates are shown.
     */
    private static List<Date> dates;
    /**
     * Only the five-argument constructor can turn this on.
     */
    private boolean showDates = false;
    Long commType = null; // passed on to the details screen when it is 1
    /**
     * CommentClickListener reads this to choose between a fragment and an activity. Only the
     * five-argument constructor can set it true.
     */
    boolean fragmentMode = false;

    /**
     * Keeps app for the listeners and takes the date and fragment flags from the caller; listView
     * is not stored.
     */
    public CollectCommsAdapter(final Context context, XListView listView, GCApplication app, boolean showDates, boolean fragmentMode) {
        super();
        this.context = context;
        this.sets = new LinkedList<CollectCommSet>();
        this.bitmapUtils = new BitmapUtils(this.context , AppConfig.imageDir);
        this.inflater = LayoutInflater.from(this.context);
        this.app = app;
        this.userId = SharedPrefsUtil.getLong(this.context, "user", "uid");
        dates = new LinkedList<>();
        this.showDates = showDates;
        this.fragmentMode = fragmentMode;
    }

    /**
     * app and commType stay null, so detail clicks start an activity, and dates stay hidden.
     */
    public CollectCommsAdapter(final Context context, XListView listView) {
        super();
        this.context = context;
        this.sets = new LinkedList<CollectCommSet>();
        this.bitmapUtils = new BitmapUtils(this.context , AppConfig.imageDir);
        this.inflater = LayoutInflater.from(this.context);
        this.userId = SharedPrefsUtil.getLong(this.context, "user", "uid");
        dates = new LinkedList<>();
        this.fragmentMode = false;

    }

    /**
     * Same as the plain constructor but keeps commType, which GoodsDetailClickListener forwards to
     * the details screen only when it is 1.
     */
    public CollectCommsAdapter(final Context context, XListView listView, Long commType) {
        super();
        this.context = context;
        this.sets = new LinkedList<CollectCommSet>();
        this.bitmapUtils = new BitmapUtils(this.context , AppConfig.imageDir);
        this.inflater = LayoutInflater.from(this.context);
        this.userId = SharedPrefsUtil.getLong(this.context, "user", "uid");
        dates = new LinkedList<>();
        this.commType = commType;
        this.fragmentMode = false;
    }

    /**
     * Adds to the end without clearing, for later pages. newSets must not be null, since
     * LinkedList.addAll throws on null.
     */
    public void appendSets(List<CollectCommSet> newSets) {
        this.sets.addAll(newSets);
    }

    /**
     * Keeps the same LinkedList object and swaps its content. A null newSets leaves the list
     * empty.
     */
    public void setSets(List<CollectCommSet> newSets) {
        if (this.sets != null) {
            this.sets.clear();
        }

        if (newSets != null) {
            this.sets.addAll(newSets);
        }
    }

    @Override
    public int getCount() {
        return (sets != null && sets.size() >= 1) ? sets.size() : 0;
    }

    @Override
    public Object getItem(int i) {
        return (sets != null && sets.size() >= 1) ? sets.get(i) : null;
    }

    @Override
    public long getItemId(int i) {
        // Every row reports id 0; the like flow identifies rows by position instead.
        return 0;
    }

    @Override
    public View getView(final int i, View view, ViewGroup viewGroup) {
        // The position indexes sets directly; a null entry yields no view.
        final CollectCommSet set = sets.get(i);
        if (set == null) {
            return null;
        }
        // current card date
        final Date currentDate = set.getUpdateTime();

        // Only a freshly inflated card gets a holder; a recycled view already carries one in its
        // tag.
        if (view == null) {
            view = inflater.inflate(R.layout.collect_commucation_item, null);
            CollectViewHolder holder = new CollectViewHolder();
            holder.container = (LinearLayout) view.findViewById(R.id.container);
            holder.dateDay = (TextView) view.findViewById(R.id.date_day);
            holder.dateMonth = (TextView) view.findViewById(R.id.date_month);
            holder.image = (ScaleImageView) view.findViewById(R.id.star_title);
            holder.title = (TextView) view.findViewById(R.id.star_name);
            holder.likeCount = (TextView) view.findViewById(R.id.like_count);
            holder.commCount = (TextView) view.findViewById(R.id.comm_count);
            holder.likeIcon = (ImageView) view.findViewById(R.id.like_icon);
            holder.likeBar = (LinearLayout) view.findViewById(R.id.likeBar);
            holder.commentBar = (LinearLayout) view.findViewById(R.id.commentBar);
            holder.bottomBar = (LinearLayout) view.findViewById(R.id.bottomBar);
            view.setTag(holder);
        }
        CollectViewHolder holder = (CollectViewHolder) view.getTag();
        // width and height
        Integer realWidth = set.getWidth() == null ? 0 : set.getWidth();
        Integer realHeight = set.getHeigth() == null ? 0 : set.getHeigth();
        if (realWidth > 0 && realHeight > 0) {
            holder.image.setImageWidth(realWidth);
            holder.image.setImageHeight(realHeight);
        } else {
            holder.image.setImageWidth(defaultWidth);
            holder.image.setImageHeight(defaultHeight);
        }

        // set data
        holder.title.setText(set.getTitle());
        Integer likeCount = set.getLikeCount();
        holder.likeCount.setText(String.valueOf(likeCount));
        Integer commCount = set.getCommCount();
        holder.commCount.setText(String.valueOf(commCount));
        // Same icon mapping as LikeResponseListener uses after a like request.
        boolean bLike = set.getbLike();
        if (bLike) {
            holder.likeIcon.setImageResource(R.drawable.like_active);
        } else {
            holder.likeIcon.setImageResource(R.drawable.like_inactive);
        }
        // The thumbnail path is preferred. A null path, or one shorter than five characters such
        // as "abc", falls back to getPicPath().
        String realUrl = set.getSmallPicPath();
        if (realUrl == null || realUrl.length() < 5) {
            realUrl = set.getPicPath();
        }

        bitmapUtils.display(holder.image, realUrl);

        // display date
        if (showDates) {
            // A ParseException is printed and counts as not contained, so the header is shown for
            // that card.
            boolean containsDate = false;
            try {
                containsDate = CollectUtils.containsDayOf(dates, currentDate);
            } catch (ParseException e) {
                e.printStackTrace();
            }
            if (!containsDate) {
                holder.container.setVisibility(View.VISIBLE);
                // This local array shadows the static list only inside this block. Index 0 fills
                // the day and index 1 the month; an array shorter than two leaves the old text.
                String[] dates = CollectUtils.formatDisplayDate(currentDate);
                if (dates != null && dates.length > 1) {
                    holder.dateDay.setText(dates[0].toString());
                    holder.dateMonth.setText(dates[1].toString());
                }
            }
            // The result is assigned back to the static field, so later cards of the same day find
            // it.
            dates = CollectUtils.addPublishTime(dates, currentDate);
        }
        // set listeners
        final TextView likeCountView = holder.likeCount;
        final ImageView likeIconView = holder.likeIcon;

        // Fresh listeners on every bind capture the current set and position, which differ after a
        // view is recycled.
        holder.likeBar.setOnClickListener(new LikeClickListener(this,set, i, likeCountView, likeIconView));
        holder.commentBar.setOnClickListener(new CommentClickListener(this,set));
        holder.bottomBar.setOnClickListener(new GoodsDetailClickListener(this,set));
        return view;
    }


}
