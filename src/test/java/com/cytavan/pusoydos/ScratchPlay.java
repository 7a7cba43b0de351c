package com.cytavan.pusoydos;

import android.os.Looper;
import android.view.View;
import java.io.PrintStream;
import java.io.FileOutputStream;
import java.time.Duration;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
@org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w1280dp-h720dp-land")
public class ScratchPlay {
    void shot(android.app.Activity a, String n) throws Exception {
        android.view.View root = a.getWindow().getDecorView();
        android.graphics.Bitmap b = android.graphics.Bitmap.createBitmap(Math.max(1, root.getWidth()), Math.max(1, root.getHeight()), android.graphics.Bitmap.Config.ARGB_8888);
        root.draw(new android.graphics.Canvas(b));
        try (FileOutputStream o = new FileOutputStream("/tmp/" + n + ".png")) { b.compress(android.graphics.Bitmap.CompressFormat.PNG, 100, o); }
    }
    void idle(int s) { Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(s)); }
    @Test
    public void play() throws Exception {
        ShadowLog.stream = new PrintStream(new FileOutputStream("/tmp/shadowlog.txt"));
        PlayingScreen s = Robolectric.buildActivity(PlayingScreen.class).setup().get();
        for (int i = 0; i < 8; i++) idle(1000);
        shot(s, "dealt");
        System.out.println("after deal hand=" + s.bottomHand + " myTurn=" + s.myTurn);
        boolean acted = false;
        for (int i = 0; i < 120; i++) {
            idle(1100);
            String st = "T" + i + " hand=" + s.bottomHand.size() + " r=" + s.rightHand.size() + " t=" + s.topHand.size() + " l=" + s.leftHand.size() + " myTurn=" + s.myTurn + " turn=" + s.currentTurn;
            System.out.println(st);
            if (s.isFinishing()) { System.out.println("finishing"); break; }
            if (i == 3 || i == 6 || i == 12) shot(s, "play" + i);
            if (!s.myTurn) acted = false;
            if (s.myTurn && !acted) {
                acted = true;
                s.findViewById(R.id.btn_tips).performClick();
                idle(1100);
                System.out.println("  tips sel=" + s.selectedCards + " sel2=" + s.selectedCards2 + " play=" + s.findViewById(R.id.btn_play).isEnabled() + " noplay=" + s.findViewById(R.id.text_no_playable).getVisibility());
                if (s.findViewById(R.id.btn_play).isEnabled()) s.findViewById(R.id.btn_play).performClick();
                else s.findViewById(R.id.btn_pass).performClick();
            }
        }
        System.out.println("next activity: " + Shadows.shadowOf(s).getNextStartedActivity());
    }
}
