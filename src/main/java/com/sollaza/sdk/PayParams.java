/*
 * Plain mutable holder of one order, filled by the game with setters and read back by the pay
 * code. Nothing is validated, so unset strings stay null and an unset price stays 0.
 */
package com.sollaza.sdk;

/**
 * One order that the game asks to pay.
 */
public class PayParams {
	private String orderID;
	private String productId;
	private String productName;
	/**
	 * Stored as given, with no check for zero or negative values; the tests pass 600.
	 */
	private int price;
	private String roleId;
	/**
	 * Free text for the game; neither test sets it, so there it stays null.
	 */
	private String extension;

	public String getOrderID() {
		return orderID;
	}

	public void setOrderID(String orderID) {
		this.orderID = orderID;
	}

	public String getProductId() {
		return productId;
	}

	public void setProductId(String productId) {
		this.productId = productId;
	}

	public String getProductName() {
		return productName;
	}

	public void setProductName(String productName) {
		this.productName = productName;
	}

	public int getPrice() {
		return price;
	}

	public void setPrice(int price) {
		this.price = price;
	}

	public String getRoleId() {
		return roleId;
	}

	public void setRoleId(String roleId) {
		this.roleId = roleId;
	}

	public String getExtension() {
		return extension;
	}

	public void setExtension(String extension) {
		this.extension = extension;
	}
}
