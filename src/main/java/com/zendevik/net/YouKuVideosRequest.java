/*
 * Asks Youku's open API for a video's basic information by its page address. The API answers
 * the video itself, not the app's envelope, so the reply is wrapped as a single result. Its base
 * address is the setting gouchao.youkuUrl.
 */
package com.zendevik.net;

import android.content.Context;

import com.google.gson.Gson;
import com.zendevik.datas.YoukuVidieosInfo;

import java.util.HashMap;
import java.util.Map;

public class YouKuVideosRequest extends AbstraRequest<YoukuVidieosInfo> {

	private final String clientId;
	private final String videoUrl;

	public YouKuVideosRequest(Context ctx, String clientId, String videoUrl) {
		super(ctx);
		this.clientId = clientId;
		this.videoUrl = videoUrl;
	}

	@Override
	public Map<String, Object> getRequePara() {
		Map<String, Object> para = new HashMap<String, Object>();
		para.put("client_id", clientId);
		para.put("video_url", videoUrl);
		return para;
	}

	@Override
	public String getRequeURI() {
		return System.getProperty("gouchao.youkuUrl", "https://openapi.youku.com/v2/") + "videos/show_basic.json";
	}

	@Override
	public void cancelRequest() {
	}

	@Override
	public ReturnData<YoukuVidieosInfo> parseInterfaceResult(Gson gson, String str) {
		YoukuVidieosInfo info = gson.fromJson(str, YoukuVidieosInfo.class);
		if (info == null || info.getThumbnail() == null) {
			return null;
		}
		addDatas<YoukuVidieosInfo> datas = new addDatas<YoukuVidieosInfo>();
		datas.setSingleResult(info);
		ReturnData<YoukuVidieosInfo> result = new ReturnData<YoukuVidieosInfo>();
		result.setAddDatas(datas);
		result.setStatusCode("0000");
		return result;
	}
}
