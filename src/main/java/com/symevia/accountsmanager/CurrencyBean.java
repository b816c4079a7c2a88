package com.symevia.accountsmanager;

/**
 * One row of the currency picker: a country, its currency's code (symbol) and the sign that
 * prefixes amounts.
 */
public class CurrencyBean {
	private String country, symbol, sign;

	public String getCountry() {
		return country;
	}

	public void setCountry(String country) {
		this.country = country;
	}

	public String getSymbol() {
		return symbol;
	}

	public void setSymbol(String symbol) {
		this.symbol = symbol;
	}

	public String getSign() {
		return sign;
	}

	public void setSign(String sign) {
		this.sign = sign;
	}
}
