/*
 * Payload for the call hint: a list of entries, each with id, sort order, phone brand and text,
 * strings defaulting to empty.
 */
package com.dralatro.rbmanager.net.model;

import java.io.Serializable;
import java.util.ArrayList;

public class CallingHintEntity extends Entity{

	public ArrayList<CallingHintItemEntity> phone_list = new ArrayList<>();

	public class CallingHintItemEntity implements Serializable {
		public int id;
		public int sort;
		public String phone_brands = "";
		public String content = "";
	}
}
