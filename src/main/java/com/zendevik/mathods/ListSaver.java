/*
 * Keeps the user's channel list in ACache as a count under channel_count plus one ChannelItem per
 * key channel_0, channel_1 and onward. loadChannels reads that layout back, or builds a list from
 * cached styles or fixed defaults. filterChannels then adds or removes the id 0 and id -1 entries
 * by login state, and duplicates are dropped. The save methods clear the item keys and rewrite the
 * count and the items. The other helpers turn GCStyle lists into ChannelItem lists.
 */
package com.zendevik.mathods;

import android.content.Context;

import com.zendevik.datas.ChannelItem;
import com.zendevik.datas.GCStyle;
import com.zendevik.widget.jordan.ACache;

import java.util.ArrayList;
import java.util.List;

/**
 * 数据转化辅助类
 */

public class ListSaver {
    public static String getChannelCountKey(){
        return "channel_count";
    }

    //从缓存中加载频道列表
    public static  ArrayList<ChannelItem> loadChannels(Context context,Long userId){
        ArrayList<ChannelItem> channels = new ArrayList<ChannelItem>();
        // A positive userId counts as logged in. It picks the default list that has the id -1
        // entry, and in filterChannels it decides whether that entry stays.
        boolean needLogin = userId!=null && userId.intValue()>0;
        ACache aCache = ACache.get(context);
        String strCount = aCache.getAsString(getChannelCountKey());
        if (strCount != null){
            try {
                int ccount = Integer.parseInt(strCount);
                // Reads channel_0 up to channel_(count-1) in order, the same way the save methods
                // wrote them.
                for (int i=0;i<ccount;i++){
                    String akey = "channel_"+String.valueOf(i);
                    ChannelItem items = (ChannelItem)aCache.getAsObject(akey);
                    if (items != null) {
                        channels.add(items);
                    }
                }
            }catch (Exception ex){
                // Any failure, such as a non-numeric count or an object that is not a ChannelItem,
                // falls back to defaults without id -1. filterChannels adds that entry back at
                // index 1 when the user is logged in.
                channels = defaultChannels(false);
            }
        }else{
            // With no saved list, the cached styles are tried. On a first run this returns null
            // and starts a request, so the defaults are used.
            ArrayList<GCStyle> styles = CacheKeys.getChannelStyles(context,userId);
            if (styles == null){
                channels = defaultChannels(needLogin);
            }else{
                channels = toChannelItems(styles,true);
            }
        }
        channels = filterChannels(channels,userId);
        ArrayList<ChannelItem> newList = new ArrayList<>();
        // Drops repeats by ChannelItem.equals and keeps the first occurrence and the order.
        for (ChannelItem it:channels) {
            if (!newList.contains(it)){
                newList.add(it);
            }
        }
        return newList;
    }

    /**
     * Example: ids [6, 4] with userId 12 become [0, -1, 6, 4], and ids [0, -1, 6] with a null
     * userId become [0, 6]. A null or empty list comes back unchanged, with nothing inserted.
     */
    public static ArrayList<ChannelItem> filterChannels(ArrayList<ChannelItem> channels,Long userId){
        if (channels!=null && channels.size()>=1){
            ArrayList<ChannelItem> newList = new ArrayList<>();
            boolean hasFollow = userId!=null && userId.intValue()>0;
            boolean checkLatest = false;
            boolean checkFollow = false;
            for (ChannelItem cit: channels) {
                if (cit.getId()==0){
                    checkLatest = true;
                }
                if (cit.getId()==-1){
                    if (hasFollow){
                        newList.add(cit);
                    }
                    checkFollow = true;
                    continue;
                }

                newList.add(cit);
            }
            if (!checkLatest){
                newList.add(0,new ChannelItem(0,"最新",1,1));
            }
            // Index 1 is always valid here, because the list holds at least the id 0 entry by now.
            if (!checkFollow && hasFollow){
                newList.add(1,new ChannelItem(-1,"关注",2,1));
            }
            return newList;
        }
        return channels;
    }

    //排除选中项
    public static ArrayList<ChannelItem> excludeSelectedStyles(ArrayList<GCStyle> staticLst,ArrayList<ChannelItem> userSelectedLst){
        // Returns null when there are no styles. Example: styles 3, 4, 5 with selected ids 0 and 4
        // give items 3 and 5, with sort ids 1 and 2.
        if (staticLst!=null && staticLst.size()>=1){
           if (userSelectedLst == null || userSelectedLst.size()<1){
               return toChannelItems(staticLst,false);
           }else {
               List<Integer> selectedIds = new ArrayList<>();
               for (ChannelItem ch_item:userSelectedLst) {
                   selectedIds.add(ch_item.getId());
               }
               ArrayList<GCStyle> unSelectedStyles = new ArrayList<>();
               for (GCStyle st:staticLst) {
                    // The style id is narrowed to int so that contains compares Integer with
                    // Integer; a Long would never match.
                    if (!selectedIds.contains(Long.valueOf(st.getId()).intValue())){
                        unSelectedStyles.add(st);
                    }
               }
               return toChannelItems(unSelectedStyles,false);
           }
        }
        return null;
    }

    //从数据模型转换为频道列表
    public static ArrayList<ChannelItem> toChannelItems(ArrayList<GCStyle> styles,boolean addLatest){
        // Sort ids run from 1 in list order and skip null styles. Example: styles [6, null, 4]
        // with addLatest give (0, 1), (6, 2), (4, 3). Items here get 0 as their last argument,
        // while defaults and saved items get 1.
        if (styles != null && styles.size()>=1){
            ArrayList<ChannelItem> channels = new ArrayList<ChannelItem>();
            int sortId = 0;
            if (addLatest) {
                sortId++;
                channels.add(new ChannelItem(0, "最新", sortId, 0));
            }
            for (int j = 0; j<styles.size(); j++){
                GCStyle style = styles.get(j);
                if (style != null){
                    sortId++;
                    int sid = Long.valueOf(style.getId()).intValue();
                    String sname = style.getStyleName();
                    channels.add(new ChannelItem(sid,sname,sortId,0));
                }
            }
            return channels;
        }
        return null;
    }

    /**
     * These are fixed lists with sort ids running from 1 without gaps. withFollow puts the id -1
     * entry second and moves the rest down by one.
     */
    public static ArrayList<ChannelItem> defaultChannels(boolean withFollow){
        ArrayList<ChannelItem> channels = new ArrayList<ChannelItem>();
        if (!withFollow) {
            channels.add(new ChannelItem(0, "最新", 1,1));
            channels.add(new ChannelItem(6, "日韩", 2,1));
            channels.add(new ChannelItem(4, "欧美", 3,1));
            channels.add(new ChannelItem(3, "内地", 4,1));
            channels.add(new ChannelItem(5, "亲子", 5,1));

        }
        else{
            channels.add(new ChannelItem(0, "最新", 1,1));
            channels.add(new ChannelItem(-1, "关注", 2,1));
            channels.add(new ChannelItem(6, "日韩", 3,1));
            channels.add(new ChannelItem(4, "欧美", 4,1));
            channels.add(new ChannelItem(3, "内地", 5,1));
            channels.add(new ChannelItem(5, "亲子", 6,1));
        }
        return channels;
    }

    //保存频道列表
    public static void saveChannels(List<GCStyle> channelItems,Context context){
        // A null or empty list leaves the cache untouched, so the previously saved list stays.
        if (channelItems!=null && channelItems.size()>=1){
            ACache aCache = ACache.get(context);
            ArrayList<ChannelItem> cls = new ArrayList<>();
            int sid = 0;
            for (int j = 0; j<channelItems.size(); j++){
                GCStyle style = channelItems.get(j);
                if (style != null){
                    sid++;
                    int id = Long.valueOf(style.getId()).intValue();
                    String sname = style.getStyleName();
                    cls.add(new ChannelItem(id,sname,sid,1));
                }
            }
            if (cls == null || cls.size()<1){
                return;
            }

            // Clears up to 200 old item slots, so a shorter new list leaves nothing behind from an
            // earlier, longer save.
            for (int j = 0; j<200; j++){
                String itemKey = "channel_" + String.valueOf(j);
                try {
                    aCache.remove(itemKey);
                }catch (Exception e){
                    //no need to handy exception
                }
            }

            // The count is written first; loadChannels reads exactly that many item keys.
            aCache.put(getChannelCountKey(), String.valueOf(cls.size()));
            for (int j = 0; j<cls.size(); j++){
               ChannelItem item = cls.get(j);
                item.setSelected(1);
                String itemKey = "channel_" + String.valueOf(j);
               aCache.put(itemKey,item);
            }
        }
    }

    /**
     * Unlike saveChannels, this saves an empty list too. The count becomes 0, and loadChannels
     * then returns an empty list, because filterChannels leaves empty lists as they are.
     */
    public static void saveChannelItems(List<ChannelItem> channels,Context context){
        if (channels != null) {
            ACache aCache = ACache.get(context);
            for (int j = 0; j<200; j++){
                String itemKey = "channel_" + String.valueOf(j);
                try {
                    aCache.remove(itemKey);
                }catch (Exception e){
                    //no need to handy exception
                }
            }
            aCache.remove(getChannelCountKey());
            aCache.put(getChannelCountKey(), String.valueOf(channels.size()));
            for (int j = 0; j<channels.size(); j++){
                ChannelItem item = channels.get(j);
                // Sets the selected flag on the caller's own item objects.
                item.setSelected(1);
                String itemKey = "channel_" + String.valueOf(j);
                aCache.put(itemKey,item);
            }
        }
    }
}
