/*
 * Turns a PoiEntity or LocationEntity into a map-card MediaResource for a message. The entity's
 * fields are copied into a MapJsonBody with zoom fixed at 18 and a null url. That body becomes the
 * cardContext of a BaseCardJsonBody with cardType 20, and the encoded JSON string is handed to
 * JsonMultiUniMessage.createMapCard.
 */
package com.huawei.espace.extend.map.util;

import com.huawei.data.unifiedmessage.JsonMultiUniMessage;
import com.huawei.data.unifiedmessage.MediaResource;
import com.huawei.espace.module.chat.logic.map.LocationEntity;
import com.huawei.espace.module.chat.logic.map.PoiEntity;
import com.huawei.msghandler.json.body.BaseCardJsonBody;
import com.huawei.msghandler.json.body.MapJsonBody;

/**
 * LocationMap to UniMessage
 *
 */
public class MapShowUtil {

	/**
	 * Builds a plain LocationEntity; its description later becomes the card's name field.
	 */
	public static LocationEntity toLocationEntity(double lat, double lng,
			String address, String description) {
		LocationEntity locationEntity = new LocationEntity();
		locationEntity.description = description;
		locationEntity.address = address;
		locationEntity.lat = lat;
		locationEntity.lng = lng;
		return locationEntity;
	}

	private static String getLocationJsonMapString(
			LocationEntity locationEntity) {
		BaseCardJsonBody baseCardJsonBody = new BaseCardJsonBody();
		baseCardJsonBody.cardType = 20;
		baseCardJsonBody.cardContext = getLocationJsonBody(locationEntity);
		return baseCardJsonBody.encodeJson();
	}

	private static String getPoiJsonMapString(PoiEntity poiEntity) {
		BaseCardJsonBody baseCardJsonBody = new BaseCardJsonBody();
		baseCardJsonBody.cardType = 20;
		baseCardJsonBody.cardContext = getPoiJsonBody(poiEntity);
		return baseCardJsonBody.encodeJson();
	}

	private static MapJsonBody getLocationJsonBody(LocationEntity locationEntity) {
		MapJsonBody mapLocation = new MapJsonBody();
		// A location card shows the entity's description as its name, while a POI card uses the
		// POI's own name.
		mapLocation.name = locationEntity.description;
		mapLocation.address = locationEntity.address;
		mapLocation.lat = locationEntity.lat;
		mapLocation.lng = locationEntity.lng;
		mapLocation.zoom = 18;
		mapLocation.url = null;
		return mapLocation;
	}

	private static MapJsonBody getPoiJsonBody(PoiEntity poiEntity) {
		MapJsonBody mapJsonBody = new MapJsonBody();
		mapJsonBody.name = poiEntity.name;
		mapJsonBody.address = poiEntity.address;
		mapJsonBody.lat = poiEntity.lat;
		mapJsonBody.lng = poiEntity.lng;
		mapJsonBody.zoom = 18;
		mapJsonBody.url = null;
		return mapJsonBody;
	}

	/**
	 * The runtime type decides the JSON: PoiEntity and LocationEntity each get their own card. Any
	 * other object, or null, leaves the string empty before createMapCard is called.
	 */
	public static MediaResource transMediaResource(Object mapShow) {
		String jsonMapString = "";
		if (mapShow instanceof PoiEntity) {
			jsonMapString = getPoiJsonMapString((PoiEntity) mapShow);
		}
		LocationEntity location;
		if (mapShow instanceof LocationEntity) {
			location = (LocationEntity) mapShow;
			jsonMapString = getLocationJsonMapString(location);
		}
		return JsonMultiUniMessage.createMapCard(jsonMapString);
	}

}
