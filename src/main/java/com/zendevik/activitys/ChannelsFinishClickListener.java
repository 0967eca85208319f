/*
 * Closes the channel editor. It shows a loading dialog, saves and then syncs the channels, and
 * marks the splash as shown when channels were edited and an application exists. It then resets
 * both edit flags and finishes the activity.
 */
package com.zendevik.activitys;

import android.view.View;

import com.zendevik.weigets.LoadingDialog;

class ChannelsFinishClickListener implements View.OnClickListener {
    final UserChannels channels;

    ChannelsFinishClickListener(UserChannels channels) {
        this.channels = channels;
    }

    @Override
    public void onClick(View v) {
        channels.loadingDialog = LoadingDialog.show(channels, "加载更多...", true, null);
        channels.saveChannels();
        channels.syncChannels();
        if (channels.channelsEdited) {
            if (channels.application != null)
                GCApplication.setSplashShown(true);
        }
        channels.channelsEdited = false;
        channels.channelsSaved = false;
        channels.finish();
    }
}
