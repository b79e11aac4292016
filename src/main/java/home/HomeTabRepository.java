/*
 * Supplies the home-screen tab list. The list is chosen from a per-language config stored in
 * KvCache under home_tab_config and kept in a static cache shared by every caller. saveTabs
 * replaces the stored config and clears the cache, so the next getTabs2 rebuilds it for the
 * current language. getTabs2 returns the cache list itself, so a caller that modifies it changes
 * what later callers receive.
 */
package home;

import com.alibaba.fastjson.TypeReference;
import com.blankj.utilcode.util.LanguageUtils;
import com.cysator.duha.data.model.config.LanguageInfoModel;

import app.ui.ResourceHelper;
import kv.KvCache;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Locale;

public final class HomeTabRepository {
   public static final HomeTabRepository INSTANCE = new HomeTabRepository();
   /**
    * Filled by getTabs2 and emptied only by saveTabs. A change of app language alone does not
    * refresh it.
    */
   private static ArrayList<LanguageInfoModel.TabInfo> tabCache = new ArrayList<>();

   /**
    * Builds tabs from two bundled string arrays paired by index. The title array needs at least as
    * many entries as the key array, or indexing throws ArrayIndexOutOfBoundsException.
    */
   private final List<LanguageInfoModel.TabInfo> createDefaultTabs() {
      String[] keyArray = ResourceHelper.getStringArray(2130903041);
      String[] titleArray = ResourceHelper.getStringArray(2130903042);
      ArrayList<LanguageInfoModel.TabInfo> list = new ArrayList<>();
      int length = keyArray.length;

      for(int i = 0; i < length; ++i) {
         LanguageInfoModel.TabInfo tabInfo = new LanguageInfoModel.TabInfo();
         tabInfo.key = keyArray[i];
         tabInfo.title = titleArray[i];
         list.add(tabInfo);
      }

      return list;
   }

   // Tabs for the current language, falling back to English and then to the bundled defaults
   public final List<LanguageInfoModel.TabInfo> getTabs2() {
      // A non-empty cache skips KvCache entirely. An empty one is rebuilt on every call.
      if (!tabCache.isEmpty()) {
         return tabCache;
      } else {
         // Only the language code is compared, so regional variants of one language share a single
         // config entry.
         String loc = LanguageUtils.getAppContextLanguage().getLanguage();
         ArrayList<LanguageInfoModel> configList = (ArrayList<LanguageInfoModel>) KvCache.get("home_tab_config", new TypeReference<ArrayList<LanguageInfoModel>>() {
         });
         if (configList != null) {
            LanguageInfoModel matched = null;
            for (LanguageInfoModel model : configList) {
               if (Intrinsics.areEqual(model.getLanguage(), loc)) {
                  matched = model;
                  break;
               }
            }

            // A matched entry with an empty tab list leaves the cache empty, so the English
            // fallback below still runs.
            if (matched != null) {
               tabCache.addAll(matched.getTabs());
            }
         }

         if (tabCache.isEmpty() && configList != null) {
            LanguageInfoModel english = null;
            for (LanguageInfoModel model : configList) {
               if (Intrinsics.areEqual(model.getLanguage(), Locale.ENGLISH.getLanguage())) {
                  english = model;
                  break;
               }
            }

            if (english != null) {
               tabCache.addAll(english.getTabs());
            }
         }

         // The bundled defaults apply when there is no stored config, no matching language and no
         // English entry, or when those entries hold no tabs.
         if (tabCache.isEmpty()) {
            tabCache.addAll(this.createDefaultTabs());
         }

         return tabCache;
      }
   }

   /**
    * Drops entries whose tab list is null or empty and stores the rest, replacing the previous
    * config. If every entry is dropped, the old stored config stays but the cache is still
    * cleared. A null or empty argument returns before clearing, so the cache survives.
    */
   public final void saveTabs(List<? extends LanguageInfoModel> languageInfoList) {
      if (languageInfoList == null || languageInfoList.isEmpty()) {
         return;
      }

      List<LanguageInfoModel> validList = new ArrayList<>();
      for (LanguageInfoModel info : languageInfoList) {
         Collection<?> tabs = info.getTabs();
         if (tabs != null && !tabs.isEmpty()) {
            validList.add(info);
         }
      }

      if (!validList.isEmpty()) {
         KvCache.put("home_tab_config", validList);
      }

      tabCache.clear();
   }

   private HomeTabRepository() {
   }
}
