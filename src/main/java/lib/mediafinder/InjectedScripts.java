/*
 * Supplies JavaScript source for a web page, and several of these scripts report URLs to
 * window.JSI.f with a one-letter tag. The video, XHR-open and XHR-send scripts are built once in
 * static initializers and shared through getters. The other getters build their string on each
 * call. The XHR scripts replace XMLHttpRequest.prototype methods and keep the originals to forward
 * to. The map and bootstrap getters return fixed fragments that never call window.JSI.
 */
package lib.mediafinder;

import org.jetbrains.annotations.NotNull;

public final class InjectedScripts {
    @NotNull
    public final String getXhrSendScript() {
        return xhrSendScript;
    }

    @NotNull
    public final String getXhrOpenScript() {
        return xhrOpenScript;
    }

    @NotNull
    public final String getVideoScript() {
        return videoScript;
    }

    /**
     * The window._obs guard makes a second injection do nothing. The script reports each loaded
     * resource's name with tag 'o' and disconnects after 10000 ms.
     */
    @NotNull
    public final String getPerformanceObserverScript() {
        return "(function(){ if(window._obs ) return;   " + 
               "window._obs = new PerformanceObserver((e) => { e.getEntriesByType('resource').forEach(r => {  " + 
               " window.JSI.f(r.name, 'o')}) }); window._obs.observe({ entryTypes: ['resource'] }); setTimeout(function(){ window._obs.disconnect() }, 10000);})()";
    }

    @NotNull
    public final String getMapPolyfillScript() {
        return "function(a){if(function(){if(!a||\"function\"!=typeof a||!a.prototype.entries||\"function\"!=typeof Object.seal)return!1;try{var k=Object.seal({x:4}),l=new a(_.Ma([[k,\"s\"]]));if(\"s\"!=l.get(k)||1!=l.size||l.get({x:4})||l.set({x:4},\"t\")!=l||2!=l.size)return!1;var m=l.entries(),p=m.next();if(p.done||p.value[0]!=k||\"s\"!=p.value[1])return!1;" + 
               "";
    }

    @NotNull
    public final String getClosureBootstrapScript() {
        return "var ab,bb,db,eb,fb;_.Ya=_.Ya||{};_.n=this||self;_.Za=function(){};_." + 
               "$a=function(a){var b=typeof a;return\"o" + 
               "bject\"==b&&null!=a||\"function\"==b};_.cb=function(a){return Obj" + 
               "ect.prototype.hasOwnProperty.call(a,ab)&&a[ab]||(a[ab]=++bb)};ab" + 
               "=\"closure_uid_\"+(1E9*Math.random()>>>0);bb=0;db=function(a,b,c){" + 
               "return a.call.apply(a.bind,arguments)};\neb=function(a,b,c){if(!a" + 
               ")throw Error();if(2<arguments.length){var d=Array.prototype.slice" + 
               ".call(arguments,2);return function(){var e=Array.prototype.slice." + 
               "call(arguments);Array.prototype.unshift.apply(e,d);" + 
               "";
    }
    
    static {
        // Static initializers run in textual order, so these three fields are set before the later
        // block creates INSTANCE. The video script reports each video element's currentSrc with
        // tag 'j'.
        videoScript = ";(function() { " + 
                      "document.querySelectorAll('video').forEach(function(v){  " + 
                      " window.JSI.f(v.currentSrc, 'j')}" + 
                      ");})();";
        // Keeps the original send as origSend, logs the body to the console, then forwards the
        // body unchanged.
        xhrSendScript = "\n                      ;  XMLHttpRequest.prototype.origSend = XMLHttpRequest.prototype" + 
                        ".send;\n                        XMLHttpRequest.prototype.send = " + 
                        "function(body) {\n                            console.log('send body' + body)\n   " + 
                        "                         this.origSend(body);\n                        }; \n" + 
                        "                    ";
        // Keeps the original open on window.xmlReqOpen. _prev holds the last URL, so a URL opened
        // twice in a row is reported with tag 'x' only once, and every call is still forwarded
        // with all its arguments.
        xhrOpenScript = "; var _prev ; window.xmlReqOpen = XMLHttpRequest.prototype.open;  XMLHttpRequ" + 
                        "est.prototype.open = function(method, url, async, user, password) {" + 
                        " if(_prev != url) window.JSI.f(url, 'x'); _prev = url; window.xm" + 
                        "lReqOpen.apply(this, arguments);};";
    }
    @NotNull
    public static final InjectedScripts INSTANCE;

    @NotNull
    public static final String xhrOpenScript;
    @NotNull
    public static final String videoScript;
    @NotNull
    public static final String xhrSendScript;
    static {
        INSTANCE = new InjectedScripts();
    }
}
