/*
 * Holds one record of consume_time, ammount, balance and transaction_type, all as Strings, so
 * callers must parse any number or time themselves.
 */
package com.bribetix.windows.domain;

public class Consum {

	private String id;
	/**
	 * This consume_time is a String, while Barber keeps a field of the same name as int.
	 */
	private String consume_time;
	/**
	 * The field and its accessors keep the spelling ammount, so Gson, which maps by field name,
	 * expects that exact JSON key.
	 */
	private String ammount;
	private String balance;
	private String transaction_type;
	
	public String getAmmount() {
		return ammount;
	}
	public String getBalance() {
		return balance;
	}
	public String getConsume_time() {
		return consume_time;
	}
	public String getId() {
		return id;
	}
	public String getTransaction_type() {
		return transaction_type;
	}
	public void setAmmount(String ammount) {
		this.ammount = ammount;
	}
	public void setBalance(String balance) {
		this.balance = balance;
	}
	public void setConsume_time(String consume_time) {
		this.consume_time = consume_time;
	}
	public void setId(String id) {
		this.id = id;
	} 
	public void setTransaction_type(String transaction_type) {
		this.transaction_type = transaction_type;
	}
}
