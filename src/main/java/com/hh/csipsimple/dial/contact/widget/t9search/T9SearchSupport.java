/*
 * Provides T9 keypad search over contacts: it turns names into digit keys via pinyin, filters a
 * contact list by a typed key, ranks the hits and colors matched characters. filter matches each
 * contact's stored T9 key and its phone number against the key, copies each hit into a new
 * ChatNumberBean that also carries the key, then sorts the copies with COMPARATOR, which reads
 * that key back from each copy. highLight works on its own and colors the segments of a match that
 * T9Matcher returns. Contacts passed to filter must be ChatNumberBean instances, since filter and
 * COMPARATOR both cast to it.
 */
package com.hh.csipsimple.dial.contact.widget.t9search;

import android.support.annotation.NonNull;
import android.support.v4.util.Pools;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;

import cn.velmerex.t9.PinyinProvider;
import cn.velmerex.t9.T9MatchInfo;
import cn.velmerex.t9.T9Matcher;
import cn.velmerex.t9.T9Utils;

import com.hh.csipsimple.db.ChatNumberBean;
import com.hh.csipsimple.dial.contact.widget.ContactItemInterface;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import net.sourceforge.pinyin4j.PinyinHelper;
import net.sourceforge.pinyin4j.format.HanyuPinyinCaseType;
import net.sourceforge.pinyin4j.format.HanyuPinyinOutputFormat;
import net.sourceforge.pinyin4j.format.HanyuPinyinToneType;
import net.sourceforge.pinyin4j.format.HanyuPinyinVCharType;
import net.sourceforge.pinyin4j.format.exception.BadHanyuPinyinOutputFormatCombination;

/**
 * 类描述：T9搜索功能支持
 */
public final class T9SearchSupport {

  /**
   * Shared pinyin output settings, fixed once in the static block below before any lookup can use
   * them.
   */
  private static final HanyuPinyinOutputFormat FORMAT = new HanyuPinyinOutputFormat();

  static {
    // 大写
    FORMAT.setCaseType(HanyuPinyinCaseType.UPPERCASE);
    // 不带声调
    FORMAT.setToneType(HanyuPinyinToneType.WITHOUT_TONE);
    // ü 用 v 表示
    FORMAT.setVCharType(HanyuPinyinVCharType.WITH_V);
  }

  /**
   * Pool of at most four reusable sets; each lookup takes its own set or creates one when the pool
   * is empty, so threads never share a set.
   */
  private static final Pools.SynchronizedPool<Set<String>> SET_POOL = new Pools.SynchronizedPool<>(4);

  private static final PinyinProvider PINYIN_PROVIDER = new PinyinProvider() {
    @Override
    public String[] getPinyin(char c) {
      Set<String> set = SET_POOL.acquire();
      if (set == null) {
        set = new HashSet<>();
      }
      try {
        // Without tones, different readings of a character can give the same spelling, so the set
        // drops duplicates before the array is built; a character with no pinyin yields null.
        String[] pys = PinyinHelper.toHanyuPinyinStringArray(c, FORMAT);
        if (pys == null) {
          return null;
        }
        set.addAll(Arrays.asList(pys));
        return set.toArray(new String[set.size()]);
      } catch (BadHanyuPinyinOutputFormatCombination e) {
        e.printStackTrace();
      } finally {
        // toArray has already copied the entries, so the set can be emptied and returned to the
        // pool on every path, including the early null return.
        set.clear();
        SET_POOL.release(set);
      }
      return null;
    }
  };

  private T9SearchSupport() {

  }

  @NonNull
  public static String buildT9Key(String value) {
    return T9Utils.buildT9Key(value, PINYIN_PROVIDER);
  }

  /**
   * Name matches sort before number matches, which sort before everything else. Among name
   * matches, an earlier start wins, then fewer unmatched name characters, then a shorter name,
   * then case-insensitive name order; among number matches, an earlier start wins, then
   * case-insensitive number order.
   */
  private static final Comparator<ContactItemInterface> COMPARATOR =
          new Comparator<ContactItemInterface>() {
            @Override
            public int compare(ContactItemInterface c1, ContactItemInterface c2) {

              ChatNumberBean cs1 = (ChatNumberBean)c1;
              ChatNumberBean cs2 = (ChatNumberBean)c2;

              //用c1.getT9Key()和c2.getT9Key()验证名字是否匹配
              T9MatchInfo matchInfo1 = T9Matcher.matches(cs1.getT9Key(), cs1.getKey());
              T9MatchInfo matchInfo2 = T9Matcher.matches(cs2.getT9Key(), cs2.getKey());

              if (matchInfo1.found()) {
                //名字匹配的排前面
                if (matchInfo2.found()) {
                int start1 = matchInfo1.start();
                int start2 = matchInfo2.start();
                //match the one which has first start position
                if (start1 < start2) {
                  return -1;
                }
                if (start1 > start2) {
                  return 1;
                }
                
                int length1 = getMatchLength(matchInfo1);
                int length2 = getMatchLength(matchInfo2);
                //match the one which has less missing char
                int missing =  cs1.getContactsName().length() - length1
                        - (cs2.getContactsName().length() - length2);
                // Example: both names match from position 0 with 2 matched characters; with name
                // lengths 3 and 5, missing is 1 - 3 = -2, so the three-character name sorts first.
                if (missing != 0) {
                  if (missing > 0) {
                    return 1;
                  }
                  if (missing < 0) {
                    return -1;
                  }
                  return missing;
                } else if (length1 != length2) {
                  if (cs1.getContactsName().length() > cs2.getContactsName().length()) {
                    return 1;
                  }
                  if (cs1.getContactsName().length() < cs2.getContactsName().length()) {
                    return -1;
                  }
                }
                //alphabetic order
                return cs1.getContactsName().compareToIgnoreCase(cs2.getContactsName());
                }
                else {
                  return -1;
                }
              } else if (matchInfo2.found()) {
                  return 1;
              }
              else {
                //验证数字是否匹配
                T9MatchInfo matchInfo3 =  T9Matcher.matchesNumber(cs1.getPhoneContacts(), cs1.getKey());
                T9MatchInfo matchInfo4 = T9Matcher.matchesNumber(cs2.getPhoneContacts(), cs2.getKey());

                if (matchInfo3.found()) {
                  //号码匹配的排前面
                  if (matchInfo4.found()) {
                    int start1 = matchInfo3.start();
                    int start2 = matchInfo4.start();
                    //match the one which has first start position
                    if (start1 < start2) {
                      return -1;
                    }
                    if (start1 > start2) {
                      return 1;
                    }

                    //alphabetic order
                    return cs1.getPhoneContacts().compareToIgnoreCase(cs2.getPhoneContacts());
                  }
                  else {
                    return -1;
                  }
                } else if (matchInfo4.found()) {
                  return 1;
                } else {
                  // Neither the name nor the number matches, so the pair is equal and the stable
                  // sort keeps their input order.
                  return 0;

                }
              }


            }

            // Walks the segment chain through next() and sums each segment's length; a null chain
            // gives 0.
            private int getMatchLength(T9MatchInfo matchInfo) {
              int length = 0;
              while (matchInfo != null) {
                length += matchInfo.length();
                matchInfo = matchInfo.next();
              }
              return length;
            }
          };

  public static List<ContactItemInterface> filter(List<ContactItemInterface> contacts, String key) {
    List<ContactItemInterface> result = new ArrayList<>();
    // A null or empty list returns an empty result without sorting.
    if (contacts != null && contacts.size() > 0) {
      ChatNumberBean tempChatNumber;
      for (ContactItemInterface c : contacts) {
        tempChatNumber = (ChatNumberBean)c;
        T9MatchInfo nameMatch = T9Matcher.matches(tempChatNumber.getT9Key(), key);
        T9MatchInfo phoneMatch = T9Matcher.matchesNumber(tempChatNumber.getPhoneContacts(), key);
        if (nameMatch.found() || phoneMatch.found()) {
          // The copy keeps name, number and T9 key and adds the search key, so COMPARATOR can
          // match each copy against it; the input objects themselves are never put into the
          // result.
          ChatNumberBean currentCS = new ChatNumberBean(tempChatNumber.getContactsName(), tempChatNumber.getPhoneContacts(), tempChatNumber.getT9Key(), key);
          result.add(currentCS);
        }

      }
      Collections.sort(result, COMPARATOR);
    }
    return result;
  }

  /**
   * Reuses the given builder: clears it, appends text and adds a color span for each found segment
   * of the chain that fits within the text. For a 6-character text, a segment starting at 4 with
   * length 3 ends at 7 and is skipped. Null or empty text returns the builder empty.
   */
  public static SpannableStringBuilder highLight(SpannableStringBuilder ssb, T9MatchInfo matchInfo, String text, int color) {
    ssb.clear();
    if (!TextUtils.isEmpty(text)) {
      ssb.append(text);
      int maxLength = text.length();
      while (matchInfo != null) {
        int start = matchInfo.start();
        int end = start + matchInfo.length();
        if (matchInfo.found() && start < maxLength && end <= maxLength) {
          ssb.setSpan(new ForegroundColorSpan(color), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        matchInfo = matchInfo.next();
      }
    }
    return ssb;
  }



}
