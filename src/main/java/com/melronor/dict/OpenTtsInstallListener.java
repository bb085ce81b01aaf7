/*
 * Click handler in SettingActivity that opens the system text-to-speech data install screen and
 * then logs a "Check TTS" selection. If no app handles that action, startActivity throws, the
 * trace is printed and nothing is logged.
 */
package com.melronor.dict;

import android.content.Intent;
import android.speech.tts.TextToSpeech;
import android.view.View;

class OpenTtsInstallListener implements View.OnClickListener {

    final SettingActivity activity;

    OpenTtsInstallListener(SettingActivity activity){
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        try {
            final Intent i = new Intent();
            i.setAction(TextToSpeech.Engine.ACTION_INSTALL_TTS_DATA);
            i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            activity.startActivity(i);
            activity.logSelectContent("Check TTS", "check tts", 0);
        }catch (Exception e){
            e.printStackTrace();
        }
    }
}
