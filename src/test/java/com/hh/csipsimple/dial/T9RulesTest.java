package com.hh.csipsimple.dial;

import static org.junit.Assert.assertEquals;

import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;

import cn.velmerex.t9.T9Matcher;

import com.hh.csipsimple.db.ChatNumberBean;
import com.hh.csipsimple.dial.contact.widget.ContactItemInterface;
import com.hh.csipsimple.dial.contact.widget.t9search.T9SearchSupport;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The T9 rules the dialer's search rests on: readings of Chinese names, words, marks, order. */
@RunWith(RobolectricTestRunner.class)
public class T9RulesTest {

    static ChatNumberBean contact(String name, String number) {
        return new ChatNumberBean(name, number, T9SearchSupport.buildT9Key(name), null);
    }

    /** The characters of name the key marks. */
    static String marked(String name, String key) {
        SpannableStringBuilder ssb = T9SearchSupport.highLight(new SpannableStringBuilder(),
                T9Matcher.matches(T9SearchSupport.buildT9Key(name), key), name, 0xFFFF0000);
        StringBuilder sb = new StringBuilder();
        for (ForegroundColorSpan span : ssb.getSpans(0, ssb.length(), ForegroundColorSpan.class)) {
            sb.append(ssb.subSequence(ssb.getSpanStart(span), ssb.getSpanEnd(span))).append('|');
        }
        return sb.toString();
    }

    @Test
    public void namesMatchByEveryReadingAndAcrossWords() {
        assertEquals("重|", marked("重庆火锅", "94"));   // zhong
        assertEquals("重|", marked("重庆火锅", "24"));   // chong
        assertEquals("重庆|", marked("重庆火锅", "2474"));   // chong + qi(ng)
        assertEquals("火锅|", marked("重庆火锅", "4864"));   // huo + g(uo), from a later word
        assertEquals("Smith|", marked("John Smith", "76484"));
        assertEquals("Joh|S|", marked("John Smith", "5647"));
        assertEquals("", marked("John Smith", "0"));
        assertEquals("", marked("张三", "49"));   // the syllables must keep their order
    }

    @Test
    public void nameMatchesComeBeforeNumberMatchesAndEarlierStartsFirst() {
        List<ContactItemInterface> all = new ArrayList<>();
        all.add(contact("李四", "13512345678"));
        all.add(contact("Mr Carl", "13900139000"));
        all.add(contact("Carl", "13700137000"));
        all.add(contact("王五", "075588881334"));
        List<ContactItemInterface> found = T9SearchSupport.filter(all, "2");
        assertEquals(3, found.size());
        assertEquals("Carl", ((ChatNumberBean) found.get(0)).getContactsName());
        assertEquals("Mr Carl", ((ChatNumberBean) found.get(1)).getContactsName());
        assertEquals("李四", ((ChatNumberBean) found.get(2)).getContactsName());
        assertEquals("2", ((ChatNumberBean) found.get(2)).getKey());
    }
}
