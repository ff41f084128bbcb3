/*
 * Builds and holds the lists of installed non-system packages, split by the package names stored
 * in the database table "whitelist". onCreate opens DatabaseHelper and then calls refreshAppLists,
 * which reads the whitelist first and then walks PackageManager's packages. Each package is
 * wrapped in an AppItem and put in whiteApps or installedApps by a case-insensitive name match,
 * and both lists are then sorted with AppNameComparator. The lists are cleared and refilled in
 * place on each refresh, so anyone holding a reference from the getters sees the new contents.
 */
package com.talvitra.appshelper;

import android.app.Application;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.util.Log;

import com.talvitra.appshelper.database.DatabaseHelper;
import com.talvitra.appshelper.model.AppItem;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import net.sourceforge.pinyin4j.format.exception.BadHanyuPinyinOutputFormatCombination;

public class App extends Application
{
    private static final String TAG = App.class.getSimpleName();
    private DatabaseHelper dbHelper;
    private boolean rootMode = false;
    private List allApps = new ArrayList();
    private List installedApps = new ArrayList();
    private List whiteApps = new ArrayList();
    /**
     * Package names read from the whitelist table. loadWhitelist replaces this list on every read,
     * so isWhitelisted checks only against the latest read.
     */
    private List whitelistPackages = new ArrayList();
    private Comparator nameComparator = new AppNameComparator(this);
    
    public void setRootMode(boolean rootmode)
    {
        rootMode = rootmode;
    }

    public boolean isRootMode()
    {
        return rootMode;
    }

    /**
     * Synchronized so two refreshes can't interleave their clearing and filling of the shared
     * lists. The whitelist must be loaded first, because loadAppList sorts each package with
     * isWhitelisted against it.
     */
    public synchronized void refreshAppLists()
    {
        Log.d(TAG, "refreshAppLists()");
        loadWhitelist();
        loadAppList();
    }

    public List getInstalledApps()
    {
        return installedApps;
    }

    public List getWhiteApps()
    {
        return whiteApps;
    }

    public void onCreate()
    {
        super.onCreate();
        // The helper must exist before refreshAppLists, because loadWhitelist queries it.
        dbHelper = new DatabaseHelper(this);
        refreshAppLists();
    }

    private void loadWhitelist()
    {
        whitelistPackages = new ArrayList();
        // Queries every row and column; only the packagename column is read from each row.
        Cursor cursor = dbHelper.getReadableDatabase().query("whitelist", null, null, null, null, null, null);
        // A null or empty cursor leaves the list empty, so no package counts as whitelisted.
        if (cursor != null && cursor.getCount() > 0)
        {
            whitelistPackages = new ArrayList();
            while (cursor.moveToNext()) 
            {
                String packagename = cursor.getString(cursor.getColumnIndex("packagename"));
                whitelistPackages.add(packagename);
            }
        }
        // Closed whether or not the cursor had rows.
        if (cursor != null)
        {
            cursor.close();
        }
    }
    
    /**
     * Linear, case-insensitive scan: for example "Com.Example.App" matches a stored
     * "com.example.app". An empty whitelist gives false.
     */
    private boolean isWhitelisted(String packageName)
    {
        boolean result = false;
        for (int i = 0; i < whitelistPackages.size(); i++)
        {
            if (packageName.equalsIgnoreCase((String)whitelistPackages.get(i)))
            {
                result = true;
                break;
            }
        }
        return result;
    }

    private void loadAppList()
    {
        // The three lists are cleared in place rather than replaced, so references handed out by
        // the getters stay valid and show the new contents.
        allApps.clear();
        installedApps.clear();
        whiteApps.clear();
        PackageManager pm = getPackageManager();
        List packages = getNonSystemPackages();
        for (int i = 0; i < packages.size(); i++)
        {
            PackageInfo packageInfo = (PackageInfo)packages.get(i);
            AppItem item = new AppItem();
            item.setIcon(pm.getApplicationIcon(packageInfo.applicationInfo));
            item.setLabel(pm.getApplicationLabel(packageInfo.applicationInfo).toString());
            item.setPackageName(packageInfo.applicationInfo.packageName);
            try
            {
                // AppNameComparator sorts on the pinyin of the label. On a format error this is
                // only logged.
                item.setPinyinName(PinyinUtil.toPinyin(pm.getApplicationLabel(packageInfo.applicationInfo).toString()));
            }
            catch (BadHanyuPinyinOutputFormatCombination e)
            {
                Log.d(App.TAG, "pinyin error = "+e.toString());
            }
            item.setApplicationInfo(packageInfo.applicationInfo);
            allApps.add(item);
            // Each package lands in exactly one of whiteApps or installedApps, while allApps gets
            // all of them.
            if (isWhitelisted(packageInfo.applicationInfo.packageName))
            {
                whiteApps.add(item);
            }
            else
            {
                installedApps.add(item);
            }
        }
        // Sorting runs once, after every item has been added.
        Collections.sort(whiteApps, nameComparator);
        Collections.sort(installedApps, nameComparator);
    }

    private List getNonSystemPackages()
    {
        List nonSystemPackages = new ArrayList();
        PackageManager pm = getPackageManager();
        List packages = pm.getInstalledPackages(0);
        for (int i = 0; i < packages.size(); i++)
        {
            PackageInfo packageInfo = (PackageInfo)packages.get(i);
            // This app's own package is skipped, with the comparison ignoring case.
            if (packageInfo.applicationInfo.packageName != null
                    && packageInfo.applicationInfo.packageName
                    .equalsIgnoreCase(getPackageName()))
                continue;
            // FLAG_SYSTEM is a single bit, so the masked value is either zero or that bit, and "<=
            // 0" keeps only packages without it. For example, flags with FLAG_SYSTEM set give a
            // positive value and are dropped, while flags of 0 give 0 and are kept.
            if ((packageInfo.applicationInfo.flags & ApplicationInfo.FLAG_SYSTEM) <= 0)
            {
                nonSystemPackages.add(packageInfo);
            }
        }
        return nonSystemPackages;
    }
}
