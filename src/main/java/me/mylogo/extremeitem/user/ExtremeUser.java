/*
 * Records, per player id, the last time in epoch milliseconds that each string-keyed action was
 * used, and turns that into cooldown checks. It converts to and from a Gson object where "u" holds
 * the id and "t" maps action keys to timestamps.
 */
package me.mylogo.extremeitem.user;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public class ExtremeUser {
	public static final String NEW_LORE = "n";
	public static final String FIX_HAND = "h";
	public static final String FIX_ALL = "f";
	public static final String RENAME = "r";

	private UUID uuid;

	private Map<String, Long> usages;

	public ExtremeUser(UUID uuid) {
		this.uuid = uuid;
		this.usages = new HashMap<>();
	}

	public ExtremeUser(JsonObject json) {
		uuid = UUID.fromString(json.get("u").getAsString());

		usages = new HashMap<>();
		// "t" is written only when at least one usage exists, so a missing "t" means an empty map.
		if (json.has("t")) {
			JsonObject usageJson = json.get("t").getAsJsonObject();
			for (Map.Entry<String, JsonElement> stringJsonElementEntry : usageJson.entrySet()) {
				usages.put(stringJsonElementEntry.getKey(), stringJsonElementEntry.getValue().getAsLong());
			}
		}
	}

	public UUID getUuid() {
		return uuid;
	}

	public JsonObject save() {
		JsonObject json = new JsonObject();
		json.addProperty("u", uuid.toString());

		if (usages.size() > 0) {
			JsonObject usageJson = new JsonObject();
			usages.forEach(usageJson::addProperty);
			json.add("t", usageJson);
		}

		return json;
	}

	// Managing

	public long getLastUsageOf(String key) {
		// A never-used key yields 0, so its delta equals the current time and needsToWait is false
		// for any ordinary wait.
		return usages.getOrDefault(key, 0L);
	}

	public void updateUsage(String key) {
		usages.put(key, System.currentTimeMillis());
	}

	/**
	 * Example: last use at 1000, now 4000, time 5000 gives a delta of 3000, which is below 5000,
	 * so the result is true.
	 */
	public boolean needsToWait(String key, long time) {
		return getDeltaTime(key) < time;
	}

	public long getDeltaTime(String key) {
		long last = getLastUsageOf(key);
		return System.currentTimeMillis() - last;
	}
}
