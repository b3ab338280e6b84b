/*
 * Builds route-planning URIs for three map apps and launches them through ACTION_VIEW intents, and
 * runs points through Baidu's CoordinateConverter. The installation checks all share isInstalled,
 * which scans the package list for a fixed package name. Only the full Gaode overload checks
 * installation itself, falling back to the download page in the system browser. The short Gaode,
 * Baidu and Tencent launchers go straight to startActivity, which Android answers with
 * ActivityNotFoundException when nothing handles the scheme, so a caller needing a fallback must
 * check with the matching isInstall method first. Names placed in a URI go through encodeName.
 */
package com.huawei.espace.extend.map.util;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.net.Uri;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.utils.CoordinateConverter;
import com.huawei.espace.util.AndroidSystemUtil;

import java.util.List;

public class BaiduMapIntentUtil {

	private static final String PACK_GAODE_MAP = "com.autonavi.minimap";  //高德
	/**
	 * Opened in the system browser by the full Gaode launcher when the Gaode package is missing.
	 */
	public static final String URI_DOWNLOAD_GAODE_MAP = "https://mobile.amap.com/#/";
	
	private static final String PACK_BAIDU_MAP = "com.baidu.BaiduMap";  //百度
	public static final String URI_DOWNLOAD_BAIDU_MAP = "http://map.baidu.com/zt/client/index/";
	
	private static final String PACK_TENCENT_MAP = "com.tencent.map";   //腾讯	
	public static final String URI_DOWNLOAD_TENCENT_MAP = "http://map.qq.com/mobile/";

	/**
	 * Sets the converter's input type to BD09LL, feeds in source and returns whatever convert()
	 * yields; a new converter is built on every call.
	 */
	public static LatLng BD2GCJ(LatLng source) {
		LatLng target = new CoordinateConverter().from(CoordinateConverter.CoordType.BD09LL)
				.coord(source).convert();
		return target;
	}
	
	/**
	 * Works like BD2GCJ, but with the converter's input type set to COMMON.
	 */
	public static LatLng GCJ2BD(LatLng source) {
		LatLng target = new CoordinateConverter().from(CoordinateConverter.CoordType.COMMON)
				.coord(source).convert();
		return target;
	}
	
	/**
	 * Percent-encodes the characters that would end a name inside the URI: %, &, #, ? and |.
	 */
	private static String encodeName(String name) {
		return name == null ? null : name.replace("%", "%25").replace("&", "%26").replace("#", "%23")
				.replace("?", "%3F").replace("|", "%7C");
	}

	/**
	 * Fetches the whole installed-package list with flags 0 on every call and compares each
	 * packageName exactly. A null list or no match gives false, and the cost grows with the number
	 * of installed packages.
	 */
	private static boolean isInstalled(Context context, String pkg) {
		List<PackageInfo> packs = context.getPackageManager()
				.getInstalledPackages(0);
		if (packs != null) {
			for (int i = 0; i < packs.size(); i++) {
				PackageInfo p = packs.get(i);
				if (p.packageName.equals(pkg)) {
					return true;
				}
			}
		}
		return false;
	}
	
	public static boolean isInstallGaodeMap(Context context) {
		return isInstalled(context, PACK_GAODE_MAP);
	}
	
	public static boolean isInstallBaiduMap(Context context) {
		return isInstalled(context, PACK_BAIDU_MAP);
	}
	
	public static boolean isInstallTencentMap(Context context) {
		return isInstalled(context, PACK_TENCENT_MAP);
	}
	
	/**
	 * 
	 * @param sourceApplication 起点poiid（sid）
	 * @param sourceLatitude 起点纬度
	 * @param sourceLongitude 起点经度
	 * @param sourceName 起点名字
	 * @param destnationPoiId 终点poiid
	 * @param destnationLatitude 终点纬度
	 * @param destnationLongitude 终点经度
	 * @param destnationName 终点名字
	 * @param dev 坐标类型 0为高德坐标，1为GPS坐标
	 * @param t 出行方式
	 */
	public static void toGaodeMapRouteLine(Context context, String sourceApplication,
			double sourceLatitude, double sourceLongitude, String sourceName, 
			String destnationPoiId, double destnationLatitude, double destnationLongitude, 
			String destnationName, int dev, int t) {
		// When the app is missing, the download page opens and the method returns, so no route
		// intent is started.
		if (!isInstallGaodeMap(context)) {
			AndroidSystemUtil.startSystemBrowser(context, URI_DOWNLOAD_GAODE_MAP);
			return;
		}
		// In names, %, &, #, ? and | are percent-encoded; other values are appended exactly as passed.
		// Doubles use Double.toString, giving e.g.
		// "dlat=39.9&dlon=116.4&dev=0&t=0".
		StringBuilder sb = new StringBuilder();
		sb.append("amapuri://route/plan/");
		// sid, did, dev and t are appended without encoding, so sid and did must already be
		// URI-safe.
		sb.append("?sid=").append(sourceApplication);
		sb.append("&slat=").append(sourceLatitude);
		sb.append("&slon=").append(sourceLongitude);
		sb.append("&sname=").append(encodeName(sourceName));
		sb.append("&did=").append(destnationPoiId);
		sb.append("&dlat=").append(destnationLatitude);
		sb.append("&dlon=").append(destnationLongitude);
		sb.append("&dname=").append(encodeName(destnationName));
		sb.append("&dev=").append(dev);
		sb.append("&t=").append(t);
		
		// The VIEW action plus the DEFAULT category lets the system hand the amapuri scheme to
		// whichever app registered it.
		Intent intent = new Intent();	
		intent.setAction(Intent.ACTION_VIEW);	
		intent.addCategory(Intent.CATEGORY_DEFAULT);	
		Uri uri = Uri.parse(sb.toString());	
		intent.setData(uri);	
		context.startActivity(intent);		
	}
	
	/**
	 * 
	 * @param destnationLatitude 目的地纬度
	 * @param destnationLongitude 目的地经度
	 * @param dev 对于传入的坐标是否需要进行转换。 dev=1表示使用的是GPS设备原生坐标，需要转换；dev=0表示使用国测局加密后的坐标，不需要进行转换
	 * @param t 出行方式
	 */
	public static void toGaodeMapRouteLine(Context context, double destnationLatitude,
			double destnationLongitude, int dev, int t) {
		StringBuilder sb = new StringBuilder();
		sb.append("amapuri://route/plan/");
		sb.append("?dlat=").append(destnationLatitude);
		sb.append("&dlon=").append(destnationLongitude);
		sb.append("&dev=").append(dev);
		sb.append("&t=").append(t);
		
		Intent intent = new Intent();	
		intent.setAction(Intent.ACTION_VIEW);	
		intent.addCategory(Intent.CATEGORY_DEFAULT);	
		Uri uri = Uri.parse(sb.toString());	
		intent.setData(uri);	
		context.startActivity(intent);
	}
	
	/**
	 * 
	 * @param lat 终点纬度
	 * @param lng 终点经度
	 * @param name 终点名称
	 * @param mode 交通方式。取值为driving,walking,transit 
	 * @param coordType 坐标系。取值为gcj02,bd09ll gcj02：经测局坐标系，bd09ll：百度经纬度坐标系。
	 * @param src 未使用，src固定为andr.baidu.openAPIdemo
	 */
	public static void toBaiduMapRouteLine(Context context, double lat,
			double lng, String name, String mode, String coordType, String src) {
		StringBuilder sb = new StringBuilder();
		sb.append("baidumap://map/direction?");
		// latlng and name share one destination value separated by "|", which is why encodeName
		// escapes "|". For example, lat 39.9, lng 116.4 and name "A|B" give
		// "destination=latlng:39.9,116.4|name:A%7CB".
		sb.append("destination=latlng:").append(lat).append(",").append(lng).append("|name:").append(encodeName(name));
		// mode and coordType are appended raw, so they must be plain URI-safe tokens.
		sb.append("&mode=").append(mode);
		sb.append("&coord_type=").append(coordType);
		sb.append("&src=andr.baidu.openAPIdemo");
		
		Intent intent = new Intent();	
		intent.setAction(Intent.ACTION_VIEW);	
		intent.addCategory(Intent.CATEGORY_DEFAULT);	
		Uri uri = Uri.parse(sb.toString());	
		intent.setData(uri);	
		context.startActivity(intent);		
	}
	
	/**
	 * 
	 * @param type 路线规划方式 collect路线规划收藏，real实时公交，bus公交，drive自驾，bike骑行，walk步行
	 * @param fromcoord 起点坐标
	 * @param toLat 终点坐标地址纬度
	 * @param toLng 终点坐标地址经度
	 * @param referer 调用方的标识
	 */
	public static void toTencentMapRoteLine(Context context, String type, String fromcoord
			, double toLat, double toLng, String referer) {
		// Nothing here is encoded or checked: fromcoord is copied as given, and tocoord is built
		// as "lat,lng". For example, 39.9 and 116.4 give "tocoord=39.9,116.4".
		StringBuilder sb = new StringBuilder();
		sb.append("qqmap://map/routeplan?");
		sb.append("type=").append(type);
		sb.append("&fromcoord=").append(fromcoord);
		sb.append("&tocoord=").append(toLat).append(",").append(toLng);
		sb.append("&referer=").append(referer);
		
		Intent intent = new Intent();	
		intent.setAction(Intent.ACTION_VIEW);	
		intent.addCategory(Intent.CATEGORY_DEFAULT);	
		Uri uri = Uri.parse(sb.toString());	
		intent.setData(uri);	
		context.startActivity(intent);		
	}
	
}
