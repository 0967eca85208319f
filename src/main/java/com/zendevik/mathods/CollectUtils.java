/*
 * Helpers for collected items and publish-time lists. fillDefaultSize gives items without a usable
 * size a 750×1000 default. addPublishTime appends a time to a date list unless it is already
 * there. For times after a fixed cutoff instant it compares to the minute through containsMinute,
 * and for times at or before it, to the day through containsDayOf. formatDisplayDate turns a date
 * into a month, day and weekday label plus an hour:minute label.
 */
package com.zendevik.mathods;

import com.zendevik.datas.CollectCommSet;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class CollectUtils {

	/**
	 * 填充默认长度
	 */
	public static List<CollectCommSet> fillDefaultSize(List<CollectCommSet> list) {
		// Null or empty input returns null, not an empty list.
		if (list == null || list.size() < 1) {
			return null;
		}
		List<CollectCommSet> itemsDatas = new ArrayList<CollectCommSet>();
		// Items are changed in place and added to a new list in the same order, so the caller's
		// objects are modified too.
		for (CollectCommSet collectCommSet : list) {
			Integer width = collectCommSet.getWidth();
			Integer heigth = collectCommSet.getHeigth();
			// Zero or negative counts as missing, so width 0 becomes 750 and height -5 becomes
			// 1000.
			if (width == null || width < 1) {
				collectCommSet.setWidth(750);
			}
			if (heigth == null || heigth < 1) {
				collectCommSet.setHeigth(1000);
			}
			itemsDatas.add(collectCommSet);
		}
		return itemsDatas;
	}

	public static List<Date> addPublishTime(List<Date> date, Date time) {
		if (date == null) {
			return null;
		}
		SimpleDateFormat myFmt2 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		try {
			Date date2 = myFmt2.parse("2015-09-17 00:00:00");

			// dv is 1 only when time is strictly after the cutoff; a time equal to or earlier than
			// it takes the day-level branch.
			long dv = time.getTime() - date2.getTime() > 0 ? 1 : 0;
			if (dv > 0) {
				// 不忽略小时分钟
				if (!containsMinute(date, time)) {
					// The time is cut to the minute, so 10:42:37 is stored as 10:42:00 and later
					// minute lookups can match it exactly.
					SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");
					String str = simpleDateFormat.format(time);
					str = str + ":00";
					try {
						Date myTime = myFmt2.parse(str);
						date.add(myTime);
					} catch (ParseException e) {
						e.printStackTrace();
					}
				}
			} else {
				// 忽略小时分钟
				boolean contailed = true;
				// contailed starts true so that a parse failure leaves the list unchanged rather
				// than adding a possible duplicate.
				try {
					contailed = containsDayOf(date, time);
				} catch (ParseException e) {
					e.printStackTrace();
				}
				if (!contailed) {
					date.add(time);
				}
			}
		} catch (ParseException e) {
			e.printStackTrace();
		}
		// The same list object is returned, modified in place.
		return date;
	}
	
	public static String[] formatDisplayDate(Date date){
		String result[] = new String[2];
		Calendar cal = Calendar.getInstance() ;
		cal.setTime(date);
		// Calendar.MONTH 从0开始
		int month = cal.get(Calendar.MONTH) + 1;
		int day = cal.get(Calendar.DAY_OF_MONTH);
		int hour = cal.get(Calendar.HOUR_OF_DAY);
		int min = cal.get(Calendar.MINUTE);
		int dayOfWeek = cal.get(Calendar.DAY_OF_WEEK);
		// Index 0 is empty because Calendar.DAY_OF_WEEK runs from 1 for Sunday to 7 for Saturday.
		String[] weeks = new String[]{"" ,"周日" ,"周一" ,"周二" ,"周三" ,"周四" ,"周五" ,"周六"};
		
		result[0] = String.valueOf(month) + "月" + String.valueOf(day) + "日" + " " + weeks[dayOfWeek] ;
		// The hour is not padded but the minute is, so 9:05 gives "9:05 发布".
		result[1] = String.valueOf(hour) + ":" + String.format("%02d", min) + " 发布";
		
		return result;
	}
	

	public static boolean containsDayOf(List<Date> date, Date time) throws ParseException {
		SimpleDateFormat myFmt2 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		Date date2 = null;
		try {
			date2 = myFmt2.parse("2015-09-17 00:00:00");
		} catch (ParseException e) {
			e.printStackTrace();
			// If the cutoff fails to parse, the time is reported as already present, so
			// addPublishTime would not add it.
			return true;
		}
		long dv = time.getTime() - date2.getTime() > 0 ? 1 : 0;
		if (dv > 0) {
			return containsMinute(date, time);
		} else {
			if (date == null || date.size() < 1)
				return false;
			// Day bounds come from the time's own calendar date in the default time zone, from
			// 00:00:00 to 23:59:59.
			String startTime = new SimpleDateFormat("yyyy-MM-dd ").format(time);
			startTime = startTime + "00:00:00";
			String endTime = new SimpleDateFormat("yyyy-MM-dd ").format(time);
			endTime = endTime + "23:59:59";
			SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
			Date startTimes = simpleDateFormat.parse(startTime);
			Date endTimes = simpleDateFormat.parse(endTime);
			long startD = startTimes.getTime();
			long endD = endTimes.getTime();
			for (Date date3 : date) {
				long d = date3.getTime();
				if (d - startD < 0)
					continue;
				// A date counts as the same day when start <= d < end, so an entry at exactly
				// 23:59:59.000 or later on that day is not matched.
				if (d - endD < 0) {
					return true;
				}
			}
			return false;
		}
	}

	/**
	 * Cuts time to its minute and returns true only when a list entry has exactly that millisecond
	 * value, so entries match only if their seconds and milliseconds are zero. This is how
	 * addPublishTime stores them.
	 */
	private static boolean containsMinute(List<Date> date, Date time) {
		if (date == null || date.size() < 1)
			return false;
		SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");
		String str = simpleDateFormat.format(time);
		str = str + ":00";
		try {
			Date myTime = simpleDateFormat.parse(str);
			long myMills = myTime.getTime();

			for (Date date2 : date) {
				long myMillsInList = date2.getTime();
				if (myMillsInList - myMills == 0)
					return true;
			}

		} catch (ParseException e) {
			e.printStackTrace();
			return false;
		}
		return false;
	}

}
