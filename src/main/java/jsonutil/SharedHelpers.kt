package jsonutil

import android.content.Context
import android.graphics.Typeface
import android.os.IBinder
import android.view.MotionEvent
import android.widget.TextView

import bc.d0
import bc.l0_2

import com.PeldaTro.Women.FancySaree.PhotoShoot.R

import g7.v2_2

import java.io.IOException
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.Executors

import l7.e0_2
import l7.f0_2
import l7.g0_2

import n3.j0_2
import n3.p5_2
import n3.s1_2
import n3.v1_2

import nc.z_2

import org.json.JSONException
import org.wysaid.nativePort.CGEFFmpegNativeLibrary

import sticker.StickerView
import stickerevent.StickerIconEvent

class SharedHelpers : xb.u_2, l7.h_2, l7.v_2, StickerIconEvent {

    override fun a(binder: IBinder?): Any? {
        // reads the stub class's static field before the interface is resolved
        f0_2.a
        // A null binder yields null rather than a proxy.
        val service: g0_2? = if (binder == null) {
            null
        } else {
            val localInterface =
                binder.queryLocalInterface("com.google.android.play.core.assetpacks.protocol.IAssetModuleService")
            // A binder in the same process returns its local object directly; otherwise a remote
            // proxy is wrapped around the binder.
            if (localInterface is g0_2) localInterface else e0_2(binder)
        }
        return service
    }

    override fun b(proto: fb.p, flexibleId: String, lowerBound: l0_2, upperBound: l0_2): d0 {
        // Only the platform-type id is accepted; any other id becomes an error type whose message
        // carries the id and both bounds.
        if (flexibleId != "kotlin.jvm.PlatformType") {
            return bc.v_2.d(
                "Error java flexible type with id: " + flexibleId + ". (" + lowerBound + ".." + upperBound + ")"
            )
        }
        // When the proto carries the flag read here, a different flexible type is built from the
        // same bounds.
        if (proto.h(ib.a_2.g)) {
            return za.f(lowerBound, upperBound)
        }
        return bc.e0_2.c(lowerBound, upperBound)
    }

    override fun onActionUp(stickerView: StickerView, event: MotionEvent?) {
        // Does nothing when no sticker is being handled.
        val sticker = stickerView.handlingSticker
        if (sticker != null) {
            // The mid point is refreshed first so the flip pivots on the sticker's current center,
            // not a stale value.
            sticker.computeCenterPoint(stickerView.midPoint)
            val matrix = sticker.matrix
            val midPoint = stickerView.midPoint
            // mirror the sticker horizontally around the view's mid point
            matrix.preScale(-1.0f, 1.0f, midPoint.x, midPoint.y)
            // The flag is toggled, so two flips restore the original orientation.
            sticker.isFlippedHorizontally = !sticker.isFlippedHorizontally
            val listener = stickerView.onStickerOperationListener
            listener?.onStickerFlipped()
            // Redraws after the listener so the view shows the flipped matrix.
            stickerView.invalidate()
        }
    }

    override fun zza(): Any {
        // A single thread runs submitted tasks one at a time, in submission order.
        val service = Executors.newSingleThreadExecutor(v2_2.a)
        z_2.t(service)
        return service
    }

    override fun onActionDown(stickerView: StickerView?, event: MotionEvent?) {}

    override fun onActionMove(stickerView: StickerView?, event: MotionEvent?) {}

    companion object {
        @JvmField
        val INSTANCE = SharedHelpers()

        @JvmField
        val SHARED = SharedHelpers()

        @JvmField
        val LOTTIE_ANIMATION_VIEW_ATTRS = intArrayOf(
            R.attr.lottie_autoPlay, R.attr.lottie_cacheComposition, R.attr.lottie_colorFilter,
            R.attr.lottie_enableMergePathsForKitKatAndAbove, R.attr.lottie_fallbackRes, R.attr.lottie_fileName,
            R.attr.lottie_imageAssetsFolder, R.attr.lottie_loop, R.attr.lottie_progress, R.attr.lottie_rawRes,
            R.attr.lottie_renderMode, R.attr.lottie_repeatCount, R.attr.lottie_repeatMode, R.attr.lottie_scale,
            R.attr.lottie_speed, R.attr.lottie_url
        )

        @JvmField
        val JSON_ALTERNATIVE_NAMES_KEY = xc.j_2.a_2<Map<String, Int>>()

        @JvmStatic
        fun getJsonNameIndex(descriptor: tc.e_2, json: wc.a_2, name: String): Int {
            // Returns the descriptor's own index when the name is known; otherwise falls back to
            // alternative names.
            val index = descriptor.c(name)
            // -3 marks a name that the descriptor does not know
            if (index != -3) return index
            // Alternative names are looked up only when the json configuration flag read here is
            // set; with it off, an unknown name stays -3.
            if (!json.a.l) return index

            // alternative names are built once per descriptor and kept in the json's schema cache
            val schemaCache = json.c
            // A missing entry means this descriptor has no cached map yet, so it is built once and
            // stored under JSON_ALTERNATIVE_NAMES_KEY in that descriptor's own map.
            var namesMap: Any? = schemaCache.a(descriptor)
            if (namesMap == null) {
                namesMap = buildAlternativeNamesMap(descriptor)
                val descriptorMaps = schemaCache.a
                var keyedMaps: Any? = descriptorMaps.get(descriptor)
                if (keyedMaps == null) {
                    // The per-descriptor map is concurrent because several decoders may share one
                    // json schema cache; capacity 1 since it usually holds just this key.
                    keyedMaps = ConcurrentHashMap<Any, Any>(1)
                    descriptorMaps.put(descriptor, keyedMaps)
                }
                @Suppress("UNCHECKED_CAST")
                (keyedMaps as MutableMap<Any, Any>).put(JSON_ALTERNATIVE_NAMES_KEY, namesMap)
            }
            // An empty map, or one without this name, gives -3, so callers see the same marker as
            // for a name the descriptor does not know.
            val alternativeIndex = (namesMap as Map<*, *>).get(name) as Int?
            return alternativeIndex ?: -3
        }

        @JvmStatic
        fun getJsonNameIndexOrThrow(descriptor: tc.e_2, json: wc.a_2, name: String, suffix: String): Int {
            val index = getJsonNameIndex(descriptor, json, name)
            // Turns the -3 marker into an exception; the suffix is appended verbatim to the
            // message, so it should start with its own separator.
            if (index == -3)
                throw sc.h_2(descriptor.h() + " does not contain element with name '" + name + "'" + suffix)
            return index
        }

        @JvmStatic
        fun getFontFileNames(): ArrayList<String> {

            val fonts = ArrayList<String>()

            fonts.add("font.ttf")
            fonts.add("0.ttf")
            fonts.add("1.ttf")
            fonts.add("2.otf")

            return fonts

        }

        @JvmStatic
        fun safeStringOpt(json: v1_2, name: String?): String? {
            // Every read and write here locks the wrapped JSON object so concurrent callers never
            // see a half-updated object.
            synchronized(json.a) {
                // An explicit JSON null and a missing key both give null; non-string values are
                // returned as their string form, e.g. 5 becomes "5".
                if (!json.a.isNull(name)) {
                    val value = json.a.opt(name)
                    if (value is String) return value
                    if (value != null) return value.toString()
                }
                return null
            }
        }

        @JvmStatic
        fun isFlexibleType(type: d0): Boolean {
            return type.T0() is bc.t_2
        }

        @JvmStatic
        fun saveObjectToFile(json: v1_2, filepath: String?) {
            try {
                // The shared instance is touched before the file write; the object is written as
                // its JSON text without appending.
                j0_2.d().m()
                p5_2.b(
                    filepath,
                    json.toString(),
                    false
                )
            } catch (e: IOException) {
                // Write failures are logged and swallowed, so callers cannot tell a failed save
                // from a successful one.
                val text = "IOException in ADCJSON's saveObject: " + e.toString()
                androidx.recyclerview.widget.n_2.d(text, 0, 0, true)
            }
        }

        @JvmStatic
        fun loadNativeLibraries() {
            // The libraries are loaded in this order before the native registration call;
            // avRegisterAll needs them loaded first.
            System.loadLibrary("ffmpeg")
            System.loadLibrary("CGE")
            System.loadLibrary("CGEExt")

            CGEFFmpegNativeLibrary.avRegisterAll()
        }

        @JvmStatic
        fun clearRange(
            array: Array<Any?>,
            startIndex: Int,
            endIndex: Int
        ) {
            // Clears the half-open range, e.g. start 2 and end 5 nulls indices 2, 3 and 4; an end
            // before the start clears nothing.
            for (index in startIndex until endIndex) {
                array[index] = null
            }
        }

        @JvmStatic
        fun setFontFromAssets(context: Context, view: TextView, fileName: String?) {
            // The name is read from the assets "font" folder; a missing file makes createFromAsset
            // throw.
            val font = Typeface.createFromAsset(context.assets, "font/$fileName")
            view.setTypeface(font)
        }

        @JvmStatic
        fun getLongOrDefault(json: v1_2, name: String?, defaultValue: Long): Long {
            synchronized(json.a) {
                return json.a.optLong(name, defaultValue)
            }
        }

        @JvmStatic
        fun getJsonArrayOrEmpty(json: v1_2, name: String?): s1_2 {
            synchronized(json.a) {
                val array = json.a.optJSONArray(name)
                // A missing or non-array value gives a new empty wrapper, never null.
                return if (array != null) s1_2(array) else s1_2()
            }
        }

        @JvmStatic
        fun parseJsonObject(
            input: String?,
            debugTrace: String?
        ): v1_2 {
            try {
                // Malformed or null input is logged with the trace and replaced by an empty object
                // instead of throwing.
                return v1_2(input)
            } catch (e: JSONException) {
                // With a null trace the logged text is empty, and the exception itself is left
                // out.
                val debugText = "" + (if (debugTrace == null) "" else debugTrace + ": " + e.toString())
                j0_2.d().n().d(debugText, 0, 0, true)
                return v1_2()
            }
        }

        @JvmStatic
        fun mergeObjects(vararg objects: v1_2?): v1_2 {
            // Sources are copied in order, so a key present in several sources keeps the value of
            // the last one; null sources are skipped.
            val merged = v1_2()
            for (source in objects) {
                if (source != null) {
                    // Locks are taken merged-then-source; the merged object is new and unshared.
                    synchronized(merged.a) {
                        synchronized(source.a) {
                            val keys = source.a.keys()
                            while (keys.hasNext()) {
                                val key = keys.next()
                                try {
                                    merged.a.put(key, source.a.get(key))
                                } catch (e: JSONException) {
                                    // a key that cannot be copied is skipped
                                }
                            }
                        }
                    }
                }
            }
            return merged
        }

        @JvmStatic
        fun putDoubleSafely(json: v1_2, name: String, value: Double) {
            try {
                json.i(name, value)
            } catch (e: JSONException) {
                val text =
                    "JSON error in ADCJSON putDouble(): " + name.let { " with key: $name and" } + value.let { " value: $value" }
                androidx.recyclerview.widget.n_2.d(text, 0, 0, true)
            }
        }

        @JvmStatic
        fun putStringSafely(json: v1_2, name: String?, value: String?) {
            try {
                json.b(name, value)
            } catch (e: JSONException) {
                val text =
                    "JSON error in ADCJSON putString(): " + e.toString() + " with key: " + name + " and value: " + value
                androidx.recyclerview.widget.n_2.d(text, 0, 0, true)
            }
        }

        @JvmStatic
        fun putArraySafely(json: v1_2, name: String?, value: s1_2) {
            try {
                synchronized(json.a) {
                    json.a.put(name, value.a)
                }
            } catch (e: JSONException) {
                val text =
                    "JSON error in ADCJSON putArray(): " + e.toString() + " with key: " + name + " and value: " + value
                androidx.recyclerview.widget.n_2.d(text, 0, 0, true)
            }
        }

        @JvmStatic
        fun putObjectSafely(json: v1_2, name: String?, value: v1_2?) {
            try {
                json.d(value, name)
            } catch (e: JSONException) {
                val text =
                    "JSON error in ADCJSON putObject(): " + e.toString() + " with key: " + name + " and value: " + value
                androidx.recyclerview.widget.n_2.d(text, 0, 0, true)
            }
        }

        @JvmStatic
        fun getBooleanOrDefault(json: v1_2, name: String?, default: Boolean): Boolean {
            synchronized(json.a) {
                return json.a.optBoolean(name, default)
            }
        }

        @JvmStatic
        fun toStringArray(array: s1_2): Array<String?> {
            synchronized(array.a) {
                // The array is locked while its length is read and items copied, so the length and
                // the copied items match.
                val strings = arrayOfNulls<String>(array.a.length())
                for (index in 0 until array.a.length()) {
                    strings[index] = array.g(index)
                }
                return strings
            }
        }

        @JvmStatic
        fun createObjectArray(arraySize: Int): Array<Any?> =
            if (arraySize >= 0) {
                arrayOfNulls(
                    arraySize
                )
            } else {
                throw IllegalArgumentException("capacity must be non-negative.")
            }

        @JvmStatic
        fun putIntegerSafely(value: Int, json: v1_2, name: String) {
            try {
                json.h(value, name)
            } catch (e: JSONException) {
                val text =
                    "JSON error in ADCJSON putInteger(): " + e.toString() + " with key: " + name + " and value: " + value
                androidx.recyclerview.widget.n_2.d(text, 0, 0, true)
            }
        }

        @JvmStatic
        fun putBooleanSafely(json: v1_2, name: String?, value: Boolean) {
            try {
                synchronized(json.a) {
                    json.a.put(name, value)
                }
            } catch (e: JSONException) {
                val text =
                    "JSON error in ADCJSON putBoolean(): " + e.toString() + " with key: " + name + " and value: " + value
                androidx.recyclerview.widget.n_2.d(text, 0, 0, true)
            }
        }

        @Suppress("UNCHECKED_CAST")
        @JvmStatic
        fun buildAlternativeNamesMap(descriptor: tc.e_2): Map<String, Int> {
            // Walks every element and collects the names from its alternative-names annotation;
            // every name maps to that element's index.
            val elementsCount = descriptor.d()
            var namesMap: MutableMap<String, Int>? = null
            for (index in 0 until elementsCount) {
                val jsonNamesAnnotations = ArrayList<Any?>()
                for (annotation in descriptor.f(index) as Iterable<*>) {
                    if (annotation is wc.t_2) {
                        jsonNamesAnnotations.add(annotation)
                    }
                }
                // Only one annotation of that type per element is used, taken from the collected
                // list.
                val jsonNames = m9.s_2.m0(jsonNamesAnnotations) as wc.t_2?
                if (jsonNames != null) {
                    val names = jsonNames.names
                    if (names != null) {
                        for (alternativeName in names) {
                            // The map is created lazily so descriptors with no alternative names
                            // return the shared empty map and allocate nothing.
                            if (namesMap == null) {
                                namesMap = ConcurrentHashMap(descriptor.d())
                            }
                            // A name may point to only one element; a second claim, even for the
                            // same element, throws with both property names in the message.
                            if (namesMap.containsKey(alternativeName)) {
                                throw xc.o_2(
                                    "The suggested name '" + alternativeName + "' for property " + descriptor.e(index) +
                                            " is already one of the names for property " +
                                            descriptor.e((m9.d0.x(alternativeName, namesMap) as Number).toInt()) +
                                            " in " + descriptor
                                )
                            }
                            namesMap.put(alternativeName, index)
                        }
                    }
                }
            }
            // Returns the shared empty map when no element had alternative names.
            return namesMap ?: m9.v_2.a as Map<String, Int>
        }

        @JvmStatic
        fun loadObjectFromFile(filepath: String?): v1_2 {
            try {
                j0_2.d().m()
                // The file text is parsed with a trace naming the path, so bad JSON also falls
                // back to an empty object.
                return parseJsonObject(p5_2.a(filepath, false).toString(), "loadObject from filepath " + filepath)
            } catch (e: IOException) {
                val text = "IOException in ADCJSON's loadObject: " + e.toString()
                j0_2.d().n().d(text, 0, 0, true)
                // A read failure is logged and gives an empty object, not an exception.
                return v1_2()
            }
        }

        @JvmStatic
        fun findPolymorphicSerializer(serializer: vc.b_2, encoder: uc.d_2, value: Any): sc.i_2 {
            // No serializer registered for the value's class under the base class reports an error
            // naming the subclass.
            val found = encoder.b().O(value, serializer.b())
            if (found == null) {
                val subClass = x9.u_2.a(value.javaClass)
                val baseClass = serializer.b()
                val subClassName = subClass.c()
                bc.c_2.r(subClassName ?: subClass.toString(), baseClass)
                // Reached only if the reporting call returns; the caller never receives null.
                throw NullPointerException()
            }
            return found
        }

        @JvmStatic
        fun annotationClassOf(annotation: Annotation): da.b_2 {
            // Goes through the Java annotation interface to reach annotationType().
            val annotationType = (annotation as java.lang.annotation.Annotation).annotationType()
            return x9.u_2.a(annotationType)
        }

        @JvmStatic
        fun javaClassOf(kClass: da.b_2): Class<*> {
            return (kClass as x9.c_2).a() as Class<*>
        }

        // primitive classes are replaced by their boxed counterparts
        @JvmStatic
        fun javaObjectTypeOf(kClass: da.b_2): Class<*> {
            var javaClass: Class<*> = (kClass as x9.c_2).a()
            // Non-primitive classes, including already-boxed ones, are returned unchanged.
            if (!javaClass.isPrimitive) {
                return javaClass
            }
            when (javaClass.name) {
                "double" -> javaClass = java.lang.Double::class.java
                "int" -> javaClass = java.lang.Integer::class.java
                "byte" -> javaClass = java.lang.Byte::class.java
                "char" -> javaClass = java.lang.Character::class.java
                "long" -> javaClass = java.lang.Long::class.java
                "void" -> javaClass = java.lang.Void::class.java
                "boolean" -> javaClass = java.lang.Boolean::class.java
                "float" -> javaClass = java.lang.Float::class.java
                "short" -> javaClass = java.lang.Short::class.java
                else -> {}
            }
            // Unmatched primitive names fall through and return the primitive class itself.
            return javaClass
        }

        // boxed classes are replaced by their primitive counterparts, anything else gives null
        @JvmStatic
        fun javaPrimitiveTypeOf(kClass: da.b_2): Class<*>? {
            val javaClass: Class<*> = (kClass as x9.c_2).a()
            // A primitive class is already its own primitive type.
            if (javaClass.isPrimitive) {
                return javaClass
            }
            when (javaClass.name) {
                "java.lang.Integer" -> return java.lang.Integer.TYPE
                "java.lang.Float" -> return java.lang.Float.TYPE
                "java.lang.Short" -> return java.lang.Short.TYPE
                "java.lang.Character" -> return java.lang.Character.TYPE
                "java.lang.Boolean" -> return java.lang.Boolean.TYPE
                "java.lang.Byte" -> return java.lang.Byte.TYPE
                "java.lang.Long" -> return java.lang.Long.TYPE
                "java.lang.Void" -> return java.lang.Void.TYPE
                "java.lang.Double" -> return java.lang.Double.TYPE
                else -> {}
            }
            return null
        }

        @JvmStatic
        fun throwNullArgumentError(argumentIndex: Int) {
            // Fills the parameter name, the class and the method name for the message template, in
            // that order.
            val formatArgs = arrayOfNulls<Any>(3)
            formatArgs[0] = when (argumentIndex) {
                // Indices map to parameter names; unlisted indices fall back to "a".
                1, 4 -> "b"
                2, 7 -> "typeCheckingProcedure"
                5, 10 -> "subtype"
                6, 11 -> "supertype"
                8 -> "type"
                9 -> "typeProjection"
                else -> "a"
            }
            formatArgs[1] = "kotlin/reflect/jvm/internal/impl/types/checker/TypeCheckerProcedureCallbacksImpl"
            // Unlisted indices, e.g. 0, 1 or 2, fall back to "assertEqualTypes".
            formatArgs[2] = when (argumentIndex) {
                3, 4 -> "assertEqualTypeConstructors"
                5, 6, 7 -> "assertSubtype"
                8, 9 -> "capture"
                10, 11 -> "noCorrespondingSupertype"
                else -> "assertEqualTypes"
            }
            // Always throws; e.g. index 8 names parameter "type" of method "capture".
            val message = String.format("Argument for @NotNull parameter '%s' of %s.%s must not be null", *formatArgs)
            throw IllegalArgumentException(message)
        }
    }
}
