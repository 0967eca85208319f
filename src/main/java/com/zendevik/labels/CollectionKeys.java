/*
 * Maps a numeric collection type to the string key for that collection set. Any id outside -1 to
 * 22 falls back to the same key as type 0.
 */
package com.zendevik.labels;

public class CollectionKeys {
	
	/**
	 * 收藏集合Key
	 * @param typeId
	 * @return 未知类型返回 "id_coll_new"
	 */
	public static String getCollectionKey(int typeId){
		// This default is also the fallback: an unknown typeId such as 30 matches no case and
		// returns id_coll_new.
		String key = "id_coll_new";
		
		switch (typeId){
		// -1 is the only negative id that has its own key.
		case -1: key = "id_coll_guanzhu";break;       
		case 0: key = "id_coll_new";break;        
		case 1: key = "id_coll_chaonan";break;        
		case 2: key = "id_coll_chaotong";break;
		case 3: key = "id_coll_leidi";break;
		case 4: key = "id_coll_oumei";break;
		case 5: key = "id_coll_qingzi";break;
		case 6: key = "id_coll_erhan";break;
		case 7: key = "id_coll_jianyue";break;
		case 8: key = "id_coll_minyuan";break;
		case 9: key = "id_coll_gaojie";break;
		case 10: key = "id_coll_hunda";break;
		case 11: key = "id_coll_fugu";break;
		case 12: key = "id_coll_xiuxian";break;
		case 13: key = "id_coll_tianmei";break;
		case 14: key = "id_coll_yundong";break;
		case 15: key = "id_coll_dujia";break;
		case 16: key = "id_coll_niuzai";break;
		case 17: key = "id_coll_qinlu";break;
		case 18: key = "id_coll_guimi";break;
		case 19: key = "id_coll_moden";break;
		case 20: key = "id_coll_xiaozhong";break;
		case 21: key = "id_coll_party";break;
		case 22: key = "id_coll_ol";break;}

		// Each case breaks, so exactly one assignment can replace the default before returning.
		return key;
	}
	
}
