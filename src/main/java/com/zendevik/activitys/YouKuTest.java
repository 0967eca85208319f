/*
 * On create, sends a Youku video info request for the fixed page address in videoUrl, using a
 * client id. YoukuVideoListener, built around this activity, gets the response.
 */
package com.zendevik.activitys;

import android.app.Activity;
import android.os.Bundle;

import com.zendevik.datas.YoukuVidieosInfo;
import com.zendevik.net.YouKuVideosRequest;

public class YouKuTest extends Activity{
	
	private void initVideo(){
		requestVideoInfo();
	}
	
	/**
	 * 优酷视频请求播放
	 */
	public void requestVideoInfo(){
		new YouKuVideosRequest(YouKuTest.this, "YOUR_YOUKU_CLIENT_ID", videoUrl)
			.sendRequst(new YoukuVideoListener(YouKuTest.this));
	}
	
	private String videoUrl = "http://v.youku.com/v_show/id_XMTMxOTE1Njg5Ng==.html?from=y1.3-idx-uhome-1519-20887.212790-212949.4-1.1-8-1-4-0";
	/**
	 * Package-visible and never set inside this class.
	 */
	YoukuVidieosInfo videoInfo;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		initVideo();
	}
}
