#!/usr/bin/env python3
"""The Android part of the Maven build (run by exec-maven-plugin in generate-sources).

Unpacks the AARs that maven-dependency-plugin copied to target/aars, puts their classes into
target/classes, adjusts the newer libraries' resources so that Debian's aapt (framework API 29)
reads them, compiles all resources with aapt into target/resources.ap_ and the app's R class,
writes each library's R class from its R.txt with the app's final ids, and writes the
test_config.properties that Robolectric reads.
"""
import glob
import os
import re
import shutil
import subprocess
import zipfile

APP_PACKAGE = "com.qqs888.xyz"
FRAMEWORK = "/usr/share/android-framework-res/framework-res.apk"
TARGET = "target"
CLASSES = os.path.join(TARGET, "classes")
GEN = os.path.join(TARGET, "generated-sources", "r")


def fix_values(text):
    macros = dict(re.findall(r'<macro name="([^"]+)">([^<]*)</macro>', text))
    text = re.sub(r'\s*<macro name="[^"]+">[^<]*</macro>', "", text)
    for name, value in macros.items():
        text = text.replace("@macro/" + name + "<", value + "<").replace('"@macro/' + name + '"', '"' + value + '"')
    text = re.sub(r'<id name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', text)
    text = re.sub(r'(<attr name="android:[^"]+")\s+format="[^"]*"', r"\1", text)
    text = re.sub(r'<attr format="[^"]*" (name="android:[^"]+")', r"<attr \1", text)
    text = re.sub(r'<dimen name="([^"]+)">([^<]*%)</dimen>', r'<item type="dimen" format="fraction" name="\1">\2</item>', text)
    text = text.replace('<attr name="android:lStar"/>', '<attr name="android_lStar" format="float"/>')
    return text


def fix_resources(res):
    for drop in ("color-v31", "values-v31", "values-v34", "values-v35", "values-v36"):
        shutil.rmtree(os.path.join(res, drop), ignore_errors=True)
    macros = {}
    for path in glob.glob(os.path.join(res, "values*", "*.xml")):
        macros.update(re.findall(r'<macro name="([^"]+)">([^<]*)</macro>', open(path, encoding="utf-8").read()))
    for path in glob.glob(os.path.join(res, "*", "*.xml")):
        text = open(path, encoding="utf-8").read()
        new = fix_values(text)
        for name, value in macros.items():
            new = new.replace('"@macro/' + name + '"', '"' + value + '"').replace(">@macro/" + name + "<", ">" + value + "<")
        if "/layout" in path:
            new = new.replace('"@id/', '"@+id/')
        if new != text:
            open(path, "w", encoding="utf-8").write(new)


# Support-library names in the SmartRefreshLayout binaries, and their AndroidX names (what Jetifier
# does in a Gradle build).
JETIFY = [
    ("android/support/annotation/", "androidx/annotation/"),
    ("android/support/design/widget/AppBarLayout", "com/google/android/material/appbar/AppBarLayout"),
    ("android/support/design/widget/CoordinatorLayout", "androidx/coordinatorlayout/widget/CoordinatorLayout"),
    ("android/support/v4/app/", "androidx/fragment/app/"),
    ("android/support/v4/content/", "androidx/core/content/"),
    ("android/support/v4/view/ViewPager", "androidx/viewpager/widget/ViewPager"),
    ("android/support/v4/view/", "androidx/core/view/"),
    ("android/support/v4/widget/NestedScrollView", "androidx/core/widget/NestedScrollView"),
    ("android/support/v7/widget/RecyclerView", "androidx/recyclerview/widget/RecyclerView"),
]


def jetify(data):
    """The class file with its constant pool's support-library names replaced."""
    out = bytearray(data[:10])
    count = int.from_bytes(data[8:10], "big")
    i, index = 10, 1
    sizes = {3: 4, 4: 4, 5: 8, 6: 8, 7: 2, 8: 2, 9: 4, 10: 4, 11: 4, 12: 4, 15: 3, 16: 2, 17: 4, 18: 4, 19: 2, 20: 2}
    while index < count:
        tag = data[i]
        if tag == 1:
            length = int.from_bytes(data[i + 1:i + 3], "big")
            text = data[i + 3:i + 3 + length]
            for old, new in JETIFY:
                text = text.replace(old.encode(), new.encode())
            out += bytes([1]) + len(text).to_bytes(2, "big") + text
            i += 3 + length
        else:
            out += data[i:i + 1 + sizes[tag]]
            i += 1 + sizes[tag]
        index += 2 if tag in (5, 6) else 1
    return bytes(out + data[i:])


def unpack():
    libs = []
    for aar in sorted(glob.glob(os.path.join(TARGET, "aars", "*.aar"))):
        out = os.path.join(TARGET, "aar", os.path.basename(aar)[:-4])
        shutil.rmtree(out, ignore_errors=True)
        with zipfile.ZipFile(aar) as z:
            z.extractall(out)
        for jar in [os.path.join(out, "classes.jar")] + glob.glob(os.path.join(out, "libs", "*.jar")):
            if os.path.exists(jar):
                with zipfile.ZipFile(jar) as z:
                    z.extractall(CLASSES, [n for n in z.namelist() if not n.startswith("META-INF/")])
                    if os.path.basename(aar).startswith("refresh-"):
                        for name in z.namelist():
                            if name.endswith(".class"):
                                path = os.path.join(CLASSES, name)
                                with open(path, "rb") as f:
                                    data = f.read()
                                with open(path, "wb") as f:
                                    f.write(jetify(data))
        manifest = open(os.path.join(out, "AndroidManifest.xml"), encoding="utf-8").read()
        package = re.search(r'package="([^"]+)"', manifest).group(1)
        res = os.path.join(out, "res")
        if os.path.isdir(res) and os.listdir(res):
            fix_resources(res)
        else:
            res = None
        libs.append((package, res, os.path.join(out, "R.txt")))
    return libs


def read_symbols(path):
    symbols = {}
    for line in open(path, encoding="utf-8"):
        parts = line.split(None, 3)
        if len(parts) == 4:
            symbols[(parts[1], parts[2])] = (parts[0], parts[3].strip())
    return symbols


def write_library_r(package, r_txt, app_symbols):
    if package == APP_PACKAGE or not os.path.exists(r_txt):
        return
    classes = {}
    for (kind, name) in read_symbols(r_txt):
        name = name.replace("android:", "android_")
        if (kind, name) in app_symbols:
            java_type, value = app_symbols[(kind, name)]
            if java_type == "int[]":
                value = "new int[] " + value
            classes.setdefault(kind, []).append("    public static %s %s = %s;" % (java_type, name, value))
    folder = os.path.join(GEN, *package.split("."))
    os.makedirs(folder, exist_ok=True)
    with open(os.path.join(folder, "R.java"), "w", encoding="utf-8") as f:
        f.write("package %s;\n\npublic final class R {\n" % package)
        for kind, lines in classes.items():
            f.write("  public static final class %s {\n%s\n  }\n" % (kind, "\n".join(lines)))
        f.write("}\n")


def main():
    os.makedirs(CLASSES, exist_ok=True)
    os.makedirs(os.path.join(TARGET, "tmp"), exist_ok=True)
    libs = unpack()
    shutil.rmtree(GEN, ignore_errors=True)
    os.makedirs(GEN)
    symbols_dir = os.path.join(TARGET, "r-symbols")
    os.makedirs(symbols_dir, exist_ok=True)
    command = ["aapt", "package", "-f", "-m", "--auto-add-overlay", "--no-version-vectors",
               "-M", "src/main/AndroidManifest.xml", "-I", FRAMEWORK, "-J", GEN,
               "-F", os.path.join(TARGET, "resources.ap_"), "-S", "src/main/res"]
    for _, res, _ in libs:
        if res:
            command += ["-S", res]
    if os.path.isdir("src/main/assets"):
        command += ["-A", "src/main/assets"]
    command += ["--output-text-symbols", symbols_dir]
    subprocess.run(command, check=True)
    app_symbols = read_symbols(os.path.join(symbols_dir, "R.txt"))
    for package, _, r_txt in libs:
        write_library_r(package, r_txt, app_symbols)
    config = os.path.join(TARGET, "test-classes", "com", "android", "tools")
    os.makedirs(config, exist_ok=True)
    with open(os.path.join(config, "test_config.properties"), "w") as f:
        f.write("android_resource_apk=%s\n" % os.path.abspath(os.path.join(TARGET, "resources.ap_")))
        f.write("android_merged_manifest=%s\n" % os.path.abspath("src/main/AndroidManifest.xml"))
        f.write("android_custom_package=%s\n" % APP_PACKAGE)


if __name__ == "__main__":
    main()
