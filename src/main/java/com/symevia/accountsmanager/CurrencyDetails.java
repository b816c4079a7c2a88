package com.symevia.accountsmanager;

/**
 * The currencies offered by the currency picker: three parallel arrays, one row for each country
 * with a currency in current use.
 */
public class CurrencyDetails {

	/** The country's name. */
	public static String[] countryNameArr = {
		"Afghanistan", "Albania", "Algeria", "Andorra", "Angola", "Antigua and Barbuda",
		"Argentina", "Armenia", "Australia", "Austria", "Azerbaijan", "Bahamas", "Bahrain",
		"Bangladesh", "Barbados", "Belarus", "Belgium", "Belize", "Benin", "Bhutan", "Bolivia",
		"Bosnia and Herzegovina", "Botswana", "Brazil", "Brunei", "Bulgaria", "Burkina Faso",
		"Burundi", "Cambodia", "Cameroon", "Canada", "Cape Verde", "Central African Republic",
		"Chad", "Chile", "China", "Colombia", "Comoros", "Congo, Democratic Republic",
		"Congo, Republic", "Costa Rica", "Cote d'Ivoire", "Croatia", "Cuba", "Cyprus",
		"Czech Republic", "Denmark", "Djibouti", "Dominica", "Dominican Republic", "Ecuador",
		"Egypt", "El Salvador", "Equatorial Guinea", "Eritrea", "Estonia", "Eswatini", "Ethiopia",
		"Fiji", "Finland", "France", "Gabon", "Gambia", "Georgia", "Germany", "Ghana", "Greece",
		"Grenada", "Guatemala", "Guinea", "Guinea-Bissau", "Guyana", "Haiti", "Honduras",
		"Hong Kong", "Hungary", "Iceland", "India", "Indonesia", "Iran", "Iraq", "Ireland",
		"Israel", "Italy", "Jamaica", "Japan", "Jordan", "Kazakhstan", "Kenya", "Kiribati",
		"Korea, North", "Korea, South", "Kosovo", "Kuwait", "Kyrgyzstan", "Laos", "Latvia",
		"Lebanon", "Lesotho", "Liberia", "Libya", "Liechtenstein", "Lithuania", "Luxembourg",
		"Macau", "Madagascar", "Malawi", "Malaysia", "Maldives", "Mali", "Malta",
		"Marshall Islands", "Mauritania", "Mauritius", "Mexico", "Micronesia", "Moldova", "Monaco",
		"Mongolia", "Montenegro", "Morocco", "Mozambique", "Myanmar", "Namibia", "Nauru", "Nepal",
		"Netherlands", "New Zealand", "Nicaragua", "Niger", "Nigeria", "North Macedonia", "Norway",
		"Oman", "Pakistan", "Palau", "Palestine", "Panama", "Papua New Guinea", "Paraguay", "Peru",
		"Philippines", "Poland", "Portugal", "Qatar", "Romania", "Russia", "Rwanda",
		"Saint Kitts and Nevis", "Saint Lucia", "Saint Vincent and the Grenadines", "Samoa",
		"San Marino", "Sao Tome and Principe", "Saudi Arabia", "Senegal", "Serbia", "Seychelles",
		"Sierra Leone", "Singapore", "Slovakia", "Slovenia", "Solomon Islands", "Somalia",
		"South Africa", "South Sudan", "Spain", "Sri Lanka", "Sudan", "Suriname", "Sweden",
		"Switzerland", "Syria", "Taiwan", "Tajikistan", "Tanzania", "Thailand", "Timor-Leste",
		"Togo", "Tonga", "Trinidad and Tobago", "Tunisia", "Turkey", "Turkmenistan", "Tuvalu",
		"Uganda", "Ukraine", "United Arab Emirates", "United Kingdom", "United States", "Uruguay",
		"Uzbekistan", "Vanuatu", "Vatican City", "Venezuela", "Vietnam", "Yemen", "Zambia",
		"Zimbabwe"
	};

	/** The ISO 4217 code of the country's currency. */
	public static String[] SymbolArr = {
		"AFN", "ALL", "DZD", "EUR", "AOA", "XCD", "ARS", "AMD", "AUD", "EUR", "AZN", "BSD", "BHD",
		"BDT", "BBD", "BYN", "EUR", "BZD", "XOF", "BTN", "BOB", "BAM", "BWP", "BRL", "BND", "EUR",
		"XOF", "BIF", "KHR", "XAF", "CAD", "CVE", "XAF", "XAF", "CLP", "CNY", "COP", "KMF", "CDF",
		"XAF", "CRC", "XOF", "EUR", "CUP", "EUR", "CZK", "DKK", "DJF", "XCD", "DOP", "USD", "EGP",
		"USD", "XAF", "ERN", "EUR", "SZL", "ETB", "FJD", "EUR", "EUR", "XAF", "GMD", "GEL", "EUR",
		"GHS", "EUR", "XCD", "GTQ", "GNF", "XOF", "GYD", "HTG", "HNL", "HKD", "HUF", "ISK", "INR",
		"IDR", "IRR", "IQD", "EUR", "ILS", "EUR", "JMD", "JPY", "JOD", "KZT", "KES", "AUD", "KPW",
		"KRW", "EUR", "KWD", "KGS", "LAK", "EUR", "LBP", "LSL", "LRD", "LYD", "CHF", "EUR", "EUR",
		"MOP", "MGA", "MWK", "MYR", "MVR", "XOF", "EUR", "USD", "MRU", "MUR", "MXN", "USD", "MDL",
		"EUR", "MNT", "EUR", "MAD", "MZN", "MMK", "NAD", "AUD", "NPR", "EUR", "NZD", "NIO", "XOF",
		"NGN", "MKD", "NOK", "OMR", "PKR", "USD", "ILS", "PAB", "PGK", "PYG", "PEN", "PHP", "PLN",
		"EUR", "QAR", "RON", "RUB", "RWF", "XCD", "XCD", "XCD", "WST", "EUR", "STN", "SAR", "XOF",
		"RSD", "SCR", "SLE", "SGD", "EUR", "EUR", "SBD", "SOS", "ZAR", "SSP", "EUR", "LKR", "SDG",
		"SRD", "SEK", "CHF", "SYP", "TWD", "TJS", "TZS", "THB", "USD", "XOF", "TOP", "TTD", "TND",
		"TRY", "TMT", "AUD", "UGX", "UAH", "AED", "GBP", "USD", "UYU", "UZS", "VUV", "EUR", "VES",
		"VND", "YER", "ZMW", "ZWG"
	};

	/** The sign that prefixes amounts. */
	public static String[] SignArr = {
		"؋", "L", "DA", "€", "Kz", "EC$", "$", "֏", "A$", "€", "₼", "B$", "BD", "৳", "Bds$", "Br",
		"€", "BZ$", "CFA", "Nu.", "Bs.", "KM", "P", "R$", "B$", "€", "CFA", "FBu", "៛", "FCFA",
		"C$", "Esc", "FCFA", "FCFA", "$", "¥", "$", "CF", "FC", "FCFA", "₡", "CFA", "€", "$", "€",
		"Kč", "kr", "Fdj", "EC$", "RD$", "$", "E£", "$", "FCFA", "Nfk", "€", "E", "Br", "FJ$", "€",
		"€", "FCFA", "D", "₾", "€", "GH₵", "€", "EC$", "Q", "FG", "CFA", "G$", "G", "L", "HK$",
		"Ft", "kr", "Rs.", "Rp", "Rls", "ID", "€", "₪", "€", "J$", "¥", "JD", "₸", "KSh", "A$", "₩",
		"₩", "€", "KD", "som", "₭", "€", "L£", "M", "L$", "LD", "CHF", "€", "€", "MOP$", "Ar", "MK",
		"RM", "Rf", "CFA", "€", "$", "UM", "Rs", "Mex$", "$", "L", "€", "₮", "€", "DH", "MT", "K",
		"N$", "A$", "Rs", "€", "NZ$", "C$", "CFA", "₦", "den", "kr", "R.O.", "Rs", "$", "₪", "B/.",
		"K", "₲", "S/", "₱", "zł", "€", "QR", "lei", "₽", "FRw", "EC$", "EC$", "EC$", "WS$", "€",
		"Db", "SR", "CFA", "din", "SR", "Le", "S$", "€", "€", "SI$", "Sh", "R", "SSP", "€", "Rs",
		"LS", "Sr$", "kr", "CHF", "LS", "NT$", "SM", "TSh", "฿", "$", "CFA", "T$", "TT$", "DT", "₺",
		"m", "A$", "USh", "₴", "Dh", "£", "$", "$U", "so'm", "VT", "€", "Bs.", "₫", "YR", "K", "ZiG"
	};
}
