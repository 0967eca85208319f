/*
 * Dialog button listener that closes the dialog and then opens the stored url through the owning
 * AboutSoftware activity with a view intent.
 */
package com.zendevik.activitys;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

/**
 * 点击跳转地址
 * 
 * 
 */
class AboutLinkClickListener implements DialogInterface.OnClickListener {

    final AboutSoftware software;

    AboutLinkClickListener(AboutSoftware software, String url) {
        this.software = software;
        this.url = url;
    }

    private final String url;

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // The dialog is dismissed before the intent is built, so it closes even when starting the
        // view fails and the exception is caught.
        dialog.dismiss();
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW,
                    Uri.parse(url));
            software.startActivity(intent);
        } catch (Exception e) {
        }
    }
}
