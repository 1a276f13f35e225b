/*
 * Shows a fixed HTML privacy notice inside a WebView, loading markup held in a string field when
 * the activity is created.
 */
package com.example.myapplication

import android.app.Activity
import android.os.Bundle
import android.webkit.WebView

/**
 * Extends the platform Activity, so the layout does not depend on an AppCompat theme.
 */
class PrivacyActivity: Activity() {
  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    // The layout must contain a WebView with id webView for the lookup in the next lines to
    // succeed.
    setContentView(R.layout.activity_privacy_policy)

    // If the layout has no view with this id, web is null at run time and the loadData call
    // throws.
    val web = findViewById<WebView>(R.id.webView)
    // The mime type carries the charset, and the encoding argument is not "base64", so the markup
    // is passed as plain text; no base URL is given, and every link in the markup is absolute.
    web.loadData(html, "text/html; charset=utf-8", "UTF-8")
  }

  /**
   * Property initializers run during construction, before onCreate, so html is already set when
   * onCreate reads it even though it is declared below. The markup has no style block, so its
   * class attributes match no rules and only the default WebView styling applies. Entities such as
   * &ldquo; and &rsquo; are turned into typographic quotes by the WebView's HTML parser.
   */
  val html = "<h2 dir=\"ltr\" class=\"zfr3Q CDt4Ke \"><span class=\"C9DxTc \">Privacy Policy</span></h2>\n" +
      "<p dir=\"ltr\" class=\"zfr3Q CDt4Ke \"><span class=\"C9DxTc \">Sample Studio built the Dog Translator app as a Free app. This SERVICE is provided by Sample Studio at no cost and is intended for use as is.</span></p>\n" +
      "<p dir=\"ltr\" class=\"zfr3Q CDt4Ke \"><span class=\"C9DxTc \">This page is used to inform visitors regarding my policies with the collection, use, and disclosure of Personal Information if anyone decided to use my Service.</span></p>\n" +
      "<p dir=\"ltr\" class=\"zfr3Q CDt4Ke \"><span class=\"C9DxTc \">If you choose to use my Service, then you agree to the collection and use of information in relation to this policy. The Personal Information that I collect is used for providing and improving the Service. I will not use or share your information with anyone except as described in this Privacy Policy.</span></p>\n" +
      "<p dir=\"ltr\" class=\"zfr3Q CDt4Ke \"><span class=\"C9DxTc \">The terms used in this Privacy Policy have the same meanings as in our Terms and Conditions, which are accessible at Dog Translator unless otherwise defined in this Privacy Policy.</span></p>\n" +
      "<p dir=\"ltr\" class=\"zfr3Q CDt4Ke \"><span class=\"C9DxTc \">Information Collection and Use</span></p>\n" +
      "<p dir=\"ltr\" class=\"zfr3Q CDt4Ke \"><span class=\"C9DxTc \">For a better experience, while using our Service, I may require you to provide us with certain personally identifiable information, including but not limited to Internet, Audio. The information that I request will be retained on your device and is not collected by me in any way.</span></p>\n" +
      "<p dir=\"ltr\" class=\"zfr3Q CDt4Ke \"><span class=\"C9DxTc \">The app does use third-party services that may collect information used to identify you.</span></p>\n" +
      "<p dir=\"ltr\" class=\"zfr3Q CDt4Ke \"><span class=\"C9DxTc \">Link to the privacy policy of third-party service providers used by the app</span></p>\n" +
      "<ul class=\"n8H08c UVNKR \">\n" +
      "<li dir=\"ltr\" class=\"zfr3Q TYR86d eD0Rn \">\n" +
      "<p dir=\"ltr\" role=\"presentation\" class=\"zfr3Q CDt4Ke \"><a class=\"XqQF9c\" href=\"https://www.google.com/policies/privacy/\" target=\"_blank\" rel=\"noopener\"><span class=\"C9DxTc \">Google Play Services</span></a></p>\n" +
      "</li>\n" +
      "<li dir=\"ltr\" class=\"zfr3Q TYR86d eD0Rn \">\n" +
      "<p dir=\"ltr\" role=\"presentation\" class=\"zfr3Q CDt4Ke \"><a class=\"XqQF9c\" href=\"https://support.google.com/admob/answer/6128543?hl=en\" target=\"_blank\" rel=\"noopener\"><span class=\"C9DxTc \">AdMob</span></a></p>\n" +
      "</li>\n" +
      "<li dir=\"ltr\" class=\"zfr3Q TYR86d eD0Rn \">\n" +
      "<p dir=\"ltr\" role=\"presentation\" class=\"zfr3Q CDt4Ke \"><a class=\"XqQF9c\" href=\"https://firebase.google.com/support/privacy\" target=\"_blank\" rel=\"noopener\"><span class=\"C9DxTc \">Google Analytics for Firebase</span></a></p>\n" +
      "</li>\n" +
      "<li dir=\"ltr\" class=\"zfr3Q TYR86d eD0Rn \">\n" +
      "<p dir=\"ltr\" role=\"presentation\" class=\"zfr3Q CDt4Ke \"><a class=\"XqQF9c\" href=\"https://firebase.google.com/support/privacy/\" target=\"_blank\" rel=\"noopener\"><span class=\"C9DxTc \">Firebase Crashlytics</span></a></p>\n" +
      "</li>\n" +
      "</ul>\n" +
      "<p dir=\"ltr\" class=\"zfr3Q CDt4Ke \"><span class=\"C9DxTc \">Log Data</span></p>\n" +
      "<p dir=\"ltr\" class=\"zfr3Q CDt4Ke \"><span class=\"C9DxTc \">I want to inform you that whenever you use my Service, in a case of an error in the app I collect data and information (through third-party products) on your phone called Log Data. This Log Data may include information such as your device Internet Protocol (&ldquo;IP&rdquo;) address, device name, operating system version, the configuration of the app when utilizing my Service, the time and date of your use of the Service, and other statistics.</span></p>\n" +
      "<p dir=\"ltr\" class=\"zfr3Q CDt4Ke \"><span class=\"C9DxTc \">Cookies</span></p>\n" +
      "<p dir=\"ltr\" class=\"zfr3Q CDt4Ke \"><span class=\"C9DxTc \">Cookies are files with a small amount of data that are commonly used as anonymous unique identifiers. These are sent to your browser from the websites that you visit and are stored on your device's internal memory.</span></p>\n" +
      "<p dir=\"ltr\" class=\"zfr3Q CDt4Ke \"><span class=\"C9DxTc \">This Service does not use these &ldquo;cookies&rdquo; explicitly. However, the app may use third-party code and libraries that use &ldquo;cookies&rdquo; to collect information and improve their services. You have the option to either accept or refuse these cookies and know when a cookie is being sent to your device. If you choose to refuse our cookies, you may not be able to use some portions of this Service.</span></p>\n" +
      "<p dir=\"ltr\" class=\"zfr3Q CDt4Ke \"><span class=\"C9DxTc \">Service Providers</span></p>\n" +
      "<p dir=\"ltr\" class=\"zfr3Q CDt4Ke \"><span class=\"C9DxTc \">I may employ third-party companies and individuals due to the following reasons:</span></p>\n" +
      "<ul class=\"n8H08c UVNKR \">\n" +
      "<li dir=\"ltr\" class=\"zfr3Q TYR86d eD0Rn \">\n" +
      "<p dir=\"ltr\" role=\"presentation\" class=\"zfr3Q CDt4Ke \"><span class=\"C9DxTc \">To facilitate our Service;</span></p>\n" +
      "</li>\n" +
      "<li dir=\"ltr\" class=\"zfr3Q TYR86d eD0Rn \">\n" +
      "<p dir=\"ltr\" role=\"presentation\" class=\"zfr3Q CDt4Ke \"><span class=\"C9DxTc \">To provide the Service on our behalf;</span></p>\n" +
      "</li>\n" +
      "<li dir=\"ltr\" class=\"zfr3Q TYR86d eD0Rn \">\n" +
      "<p dir=\"ltr\" role=\"presentation\" class=\"zfr3Q CDt4Ke \"><span class=\"C9DxTc \">To perform Service-related services; or</span></p>\n" +
      "</li>\n" +
      "<li dir=\"ltr\" class=\"zfr3Q TYR86d eD0Rn \">\n" +
      "<p dir=\"ltr\" role=\"presentation\" class=\"zfr3Q CDt4Ke \"><span class=\"C9DxTc \">To assist us in analyzing how our Service is used.</span></p>\n" +
      "</li>\n" +
      "</ul>\n" +
      "<p dir=\"ltr\" class=\"zfr3Q CDt4Ke \"><span class=\"C9DxTc \">I want to inform users of this Service that these third parties have access to their Personal Information. The reason is to perform the tasks assigned to them on our behalf. However, they are obligated not to disclose or use the information for any other purpose.</span></p>\n" +
      "<p dir=\"ltr\" class=\"zfr3Q CDt4Ke \"><span class=\"C9DxTc \">Security</span></p>\n" +
      "<p dir=\"ltr\" class=\"zfr3Q CDt4Ke \"><span class=\"C9DxTc \">I value your trust in providing us your Personal Information, thus we are striving to use commercially acceptable means of protecting it. But remember that no method of transmission over the internet, or method of electronic storage is 100% secure and reliable, and I cannot guarantee its absolute security.</span></p>\n" +
      "<p dir=\"ltr\" class=\"zfr3Q CDt4Ke \"><span class=\"C9DxTc \">Links to Other Sites</span></p>\n" +
      "<p dir=\"ltr\" class=\"zfr3Q CDt4Ke \"><span class=\"C9DxTc \">This Service may contain links to other sites. If you click on a third-party link, you will be directed to that site. Note that these external sites are not operated by me. Therefore, I strongly advise you to review the Privacy Policy of these websites. I have no control over and assume no responsibility for the content, privacy policies, or practices of any third-party sites or services.</span></p>\n" +
      "<p dir=\"ltr\" class=\"zfr3Q CDt4Ke \"><span class=\"C9DxTc \">Children&rsquo;s Privacy</span></p>\n" +
      "<p dir=\"ltr\" class=\"zfr3Q CDt4Ke \"><span class=\"C9DxTc \">These Services do not address anyone under the age of 13. I do not knowingly collect personally identifiable information from children under 13 years of age. In the case I discover that a child under 13 has provided me with personal information, I immediately delete this from our servers. If you are a parent or guardian and you are aware that your child has provided us with personal information, please contact me so that I will be able to do the necessary actions.</span></p>\n" +
      "<p dir=\"ltr\" class=\"zfr3Q CDt4Ke \"><span class=\"C9DxTc \">Changes to This Privacy Policy</span></p>\n" +
      "<p dir=\"ltr\" class=\"zfr3Q CDt4Ke \"><span class=\"C9DxTc \">I may update our Privacy Policy from time to time. Thus, you are advised to review this page periodically for any changes. I will notify you of any changes by posting the new Privacy Policy on this page.</span></p>\n" +
      "<p dir=\"ltr\" class=\"zfr3Q CDt4Ke \"><span class=\"C9DxTc \">This policy is effective as of 2024-02-07</span></p>\n" +
      "<p dir=\"ltr\" class=\"zfr3Q CDt4Ke \"><span class=\"C9DxTc \">Contact Us</span></p>\n" +
      "<p dir=\"ltr\" class=\"zfr3Q CDt4Ke \"><span class=\"C9DxTc \">If you have any questions or suggestions about my Privacy Policy, do not hesitate to contact me at support@app.example.</span></p>"
}
