/*
 * A Gson TypeToken that captures ReturnData<GCStyle>, so the full generic type survives erasure
 * for deserialisation.
 */
package com.zendevik.activitys;

import com.google.gson.reflect.TypeToken;
import com.zendevik.datas.GCStyle;
import com.zendevik.net.ReturnData;

class StyleTypeToken extends TypeToken<ReturnData<GCStyle>> {
	final UserChannels channels;

	StyleTypeToken(UserChannels channels) {
		this.channels = channels;
	}
}
