/*
 * A Youku video's basic information as its open API answers it.
 */
package com.zendevik.datas;

public class YoukuVidieosInfo {

	private String thumbnail;

	public String getThumbnail() {
		return thumbnail;
	}
}
