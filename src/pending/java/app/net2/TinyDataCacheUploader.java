/*
 * Groups tiny-data items by the value of c() and hands each non-empty group to a TinyDataUploader.
 * uploadTinyData first runs groupByChannel, which fills default fields on each item in place
 * before keying it. uploadAll then calls upload once per group, passing the first item's e() value
 * and the group key. A null or empty input list is only logged.
 */
package app.net2;

import android.content.Context;
import android.text.TextUtils;

import com.xiaomi.push.hk;
import com.xiaomi.push.service.LlLiLu4e28Lu4e28_2;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import logging.logger2;

public class TinyDataCacheUploader {
   public static void uploadTinyData(Context context, TinyDataUploader uploader, List<hk> items) {
      HashMap<String, ArrayList<hk>> itemsUploading = groupByChannel(context, items);
      if (itemsUploading != null && itemsUploading.size() != 0) {
         uploadAll(context, uploader, itemsUploading);
      } else {
         logger2.log("TinyData TinyDataCacheUploader.uploadTinyData itemsUploading == null || itemsUploading.size() == 0  ts:" + System.currentTimeMillis());
      }
   }

   public static void uploadAll(Context context, TinyDataUploader uploader, HashMap<String, ArrayList<hk>> itemsUploading) {
      Iterator<Map.Entry<String, ArrayList<hk>>> iterator = itemsUploading.entrySet().iterator();

      while(iterator.hasNext()) {
         Map.Entry<String, ArrayList<hk>> entry = iterator.next();

         // Exceptions from one group are swallowed, so the remaining groups are still attempted.
         try {
            ArrayList<hk> items = entry.getValue();
            if (items != null && items.size() != 0) {
               // The first item's e() stands for the whole group, although grouping is by c()
               // only.
               uploader.upload(items, items.get(0).e(), entry.getKey());
            }
         } catch (Exception e) {
         }
      }

   }

   public static HashMap<String, ArrayList<hk>> groupByChannel(Context context, List<hk> items) {
      HashMap<String, ArrayList<hk>> itemsByChannel = null;
      if (items != null && items.size() != 0) {
         itemsByChannel = new HashMap<>();
         Iterator<hk> iterator = items.iterator();

         while(iterator.hasNext()) {
            hk p = iterator.next();
            // Defaults are filled before c() is read, so the key reflects any value fillDefaults
            // sets.
            fillDefaults(context, p);
            ArrayList<hk> tmpList = itemsByChannel.get(p.c());
            if (tmpList == null) {
               tmpList = new ArrayList<>();
               itemsByChannel.put(p.c(), tmpList);
            }

            tmpList.add(p);
         }
      }

      return itemsByChannel;
   }

   public static void fillDefaults(Context context, hk tp) {
      if (tp.a_10) {
         tp.a("push_sdk_channel");
      }

      if (TextUtils.isEmpty(tp.d())) {
         tp.f(LlLiLu4e28Lu4e28_2.ILil());
      }

      // b is overwritten with the current time on every call, while the other fields are set only
      // when empty.
      tp.b(System.currentTimeMillis());
      if (TextUtils.isEmpty(tp.e())) {
         tp.e(context.getPackageName());
      }

      if (TextUtils.isEmpty(tp.c())) {
         tp.e(tp.e());
      }

   }
}
