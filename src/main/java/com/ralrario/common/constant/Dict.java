/*
 * Groups fixed string codes as enums; each constant wraps the literal that getItem returns.
 */
package com.ralrario.common.constant;

/**
 * 字典常量
 */
public class Dict {

	/**
	 * 活体检测类型
	 */
	public enum livenessType {
		// 静默活体, 不带 validateData
		item_SILENT("SILENT");

		private final String item;

		livenessType(String item) {
			this.item = item;
		}

		public String getItem() {
			return item;
		}
	}

	/**
	 * 海关支付原始数据发送状态
	 */
	public enum cusDateOpenStatus {
		// 成功
		item_10000("10000"),
		// 失败
		item_20000("20000");

		/**
		 * Holds the literal callers store or compare, such as "10000"; the constant name only
		 * prefixes it with item_.
		 */
		private final String item;

		cusDateOpenStatus(String item) {
			this.item = item;
		}

		public String getItem() {
			return item;
		}
	}
}
