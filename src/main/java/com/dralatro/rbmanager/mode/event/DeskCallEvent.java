/*
 * Call event that Android can pass in a Parcel, made of three int fields and five strings with
 * plain accessors. writeToParcel and the Parcel constructor must list the fields in the same
 * order: signal, callType, token, channelId, avatar, name, type, imei, which is not declaration
 * order. CREATOR rebuilds instances through that constructor.
 */
package com.dralatro.rbmanager.mode.event;

import android.os.Parcel;
import android.os.Parcelable;

public class DeskCallEvent implements Parcelable {
	int type;
	int signal;
	int callType;
	String token;
	String channelId;
	String avatar;
	String name;
	String imei;

	public int getType() {
		return type;
	}

	public void setType(int type) {
		this.type = type;
	}


	

	/**
	 * No-argument form leaves the ints at 0 and the strings null until setters run.
	 */
	public DeskCallEvent() {
	}



	/**
	 * Reads in exactly the order writeToParcel writes. Moving any line, such as type, which comes
	 * seventh, would shift every later value into the wrong field.
	 */
	protected DeskCallEvent(Parcel in) {
		this.signal = in.readInt();
		this.callType = in.readInt();
		this.token = in.readString();
		this.channelId = in.readString();
		this.avatar = in.readString();
		this.name = in.readString();
		this.type = in.readInt();
		this.imei = in.readString();
	}

	public int getSignal() {
		return signal;
	}

	public void setSignal(int signal) {
		this.signal = signal;
	}

	public int getCallType() {
		return callType;
	}

	public void setCallType(int callType) {
		this.callType = callType;
	}

	public String getToken() {
		return token;
	}

	public void setToken(String token) {
		this.token = token;
	}

	public String getChannelId() {
		return channelId;
	}

	public void setChannelId(String channelId) {
		this.channelId = channelId;
	}

	public String getAvatar() {
		return avatar;
	}

	public void setAvatar(String avatar) {
		this.avatar = avatar;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getImei() {
		return imei;
	}

	public void setImei(String imei) {
		this.imei = imei;
	}
	

	/**
	 * Returns zero because no field is a file descriptor.
	 */
	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeInt(this.signal);
		dest.writeInt(this.callType);
		dest.writeString(this.token);
		dest.writeString(this.channelId);
		dest.writeString(this.avatar);
		dest.writeString(this.name);
		dest.writeInt(this.type);
		dest.writeString(this.imei);
	}

	/**
	 * Lookup point Parcelable requires: createFromParcel delegates to the protected constructor,
	 * and newArray only allocates an empty array of the given size.
	 */
	public static final Creator<DeskCallEvent> CREATOR = new Creator<DeskCallEvent>() {
		@Override
		public DeskCallEvent createFromParcel(Parcel source) {
			return new DeskCallEvent(source);
		}

		@Override
		public DeskCallEvent[] newArray(int size) {
			return new DeskCallEvent[size];
		}
	};

	/**
	 * Wraps string fields in single quotes, so a null field prints as 'null'.
	 */
	@Override
	public String toString() {
		return "DeskCallEvent{" +
				"type=" + type +
				", signal=" + signal +
				", callType=" + callType +
				", token='" + token + '\'' +
				", channelId='" + channelId + '\'' +
				", avatar='" + avatar + '\'' +
				", name='" + name + '\'' +
				", imei='" + imei + '\'' +
				'}';
	}
}
