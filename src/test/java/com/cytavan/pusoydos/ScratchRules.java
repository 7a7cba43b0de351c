package com.cytavan.pusoydos;

import android.os.Looper;
import com.utils.Card;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1280dp-h720dp-land")
public class ScratchRules {
    void idle(int s) { Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(s)); }
    static Card c(String n) { Card c = new Card(); c.suit = n.split("-")[0]; c.rank = Integer.parseInt(n.split("-")[1]); return c; }
    @SuppressWarnings("unchecked")
    ArrayList<Card> s3(PlayingScreen s) throws Exception { Field f = PlayingScreen.class.getDeclaredField("selectedCards3"); f.setAccessible(true); return (ArrayList<Card>) f.get(s); }
    void setHand(PlayingScreen s, String... names) { s.bottomHand.clear(); for (String n : names) s.bottomHand.add(c(n)); java.util.Collections.sort(s.bottomHand); s.redrawCards(); }
    void tryCase(PlayingScreen s, String[] hand, String[] beat, int button) throws Exception {
        setHand(s, hand);
        s3(s).clear(); for (String b : beat) s3(s).add(c(b));
        s.myTurn = true;
        java.lang.reflect.Method m = PlayingScreen.class.getDeclaredMethod("startSeatTurn", int.class); m.setAccessible(true); m.invoke(s, 1);
        idle(1100);
        System.out.println("CASE hand=" + s.bottomHand + " beat=" + s3(s) + " play=" + s.findViewById(R.id.btn_play).isEnabled() + " noplay=" + s.findViewById(R.id.text_no_playable).getVisibility());
        s.findViewById(button).performClick();
        idle(1100);
        System.out.println("   after click sel=" + s.selectedCards + " play=" + s.findViewById(R.id.btn_play).isEnabled());
        s.findViewById(button).performClick();
        idle(1100);
        System.out.println("   after click2 sel=" + s.selectedCards + " play=" + s.findViewById(R.id.btn_play).isEnabled());
    }
    @Test
    public void rules() throws Exception {
        PlayingScreen s = Robolectric.buildActivity(PlayingScreen.class).setup().get();
        for (int i = 0; i < 8; i++) idle(1000);
        String[] hand = {"F-3", "S-3", "K-5", "L-5", "S-5", "F-7", "S-8", "F-9", "F-10", "F-11", "K-12", "L-14", "K-2"};
        com.utils.PreferenceManager.setStraight(true);
        tryCase(s, hand, new String[]{"K-4", "L-5", "S-6", "F-7", "F-8"}, R.id.btn_tips);
        tryCase(s, hand, new String[]{"K-4", "L-5", "S-6", "F-7", "F-8"}, R.id.btn_straight);
        tryCase(s, hand, new String[]{"K-4", "L-5", "S-6", "F-7", "F-8"}, R.id.btn_flush);
        com.utils.PreferenceManager.setStraight(false);
        com.utils.PreferenceManager.setFlush(true);
        tryCase(s, hand, new String[]{"K-4", "K-5", "K-6", "K-7", "K-9"}, R.id.btn_tips);
        com.utils.PreferenceManager.setFlush(false);
        com.utils.PreferenceManager.setFullHouse(true);
        tryCase(s, hand, new String[]{"K-4", "L-4", "S-4", "F-6", "K-6"}, R.id.btn_tips);
        com.utils.PreferenceManager.setFullHouse(false);
        tryCase(s, hand, new String[]{"S-4"}, R.id.my_card_3);
        s.findViewById(R.id.my_card_4).performClick(); idle(200);
        System.out.println("   click4 sel=" + s.selectedCards + " sel2=" + s.selectedCards2 + " play=" + s.findViewById(R.id.btn_play).isEnabled());
        s.findViewById(R.id.my_card_4).performClick(); idle(200);
        System.out.println("   click4 again sel=" + s.selectedCards + " sel2=" + s.selectedCards2 + " play=" + s.findViewById(R.id.btn_play).isEnabled());
        tryCase(s, hand, new String[]{"K-4", "L-4"}, R.id.my_card_3);
        s.findViewById(R.id.my_card_4).performClick(); idle(200);
        System.out.println("   pair click sel=" + s.selectedCards + " sel2=" + s.selectedCards2 + " play=" + s.findViewById(R.id.btn_play).isEnabled());
    }
}
