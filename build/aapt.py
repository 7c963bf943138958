#!/usr/bin/env python3
"""The Android library and resource step of the Maven build.

Each .aar that Maven copied to target/aar-files/{main,test} is unpacked to target/aars, and its
classes.jar into target/classes (or target/test-classes), where javac and kotlinc find them.
Debian's aapt (API 29) packs src/main/res with the res/ of every unpacked .aar into the
resource APK that Robolectric reads, and writes ai.cuddle.sift.R with the R class of each
library package. The libraries' res/ are copied first and changed where that aapt can't
read them (see BUILD-NOTES). Usage: aapt.py TARGET_DIR FRAMEWORK_RES_APK
"""
import os, re, shutil, subprocess, sys, zipfile

target, framework = sys.argv[1], sys.argv[2]
aars, fixed = os.path.join(target, "aars"), os.path.join(target, "aar-res")
too_new = re.compile(r"-v(3[0-9]|[4-9][0-9])\b")

for kind, classes in (("main", "classes"), ("test", "test-classes")):
    folder = os.path.join(target, "aar-files", kind)
    for aar in sorted(os.listdir(folder)):
        out = os.path.join(aars, aar[:-4])
        if os.path.isdir(out):
            continue
        with zipfile.ZipFile(os.path.join(folder, aar)) as z:
            z.extractall(out)
        if os.path.exists(os.path.join(out, "classes.jar")):
            with zipfile.ZipFile(os.path.join(out, "classes.jar")) as z:
                z.extractall(os.path.join(target, classes))


def package_of(manifest):
    return re.search(r'package="([^"]+)"', open(manifest, encoding="utf-8").read()).group(1)


def read(path):
    with open(path, encoding="utf-8") as f:
        return f.read()


libraries = []
for name in sorted(os.listdir(aars)):
    res = os.path.join(aars, name, "res")
    if os.path.isdir(res) and os.listdir(res):
        libraries.append((name, res, package_of(os.path.join(aars, name, "AndroidManifest.xml"))))

macros = {}
for _, res, _ in libraries:
    for folder in os.listdir(res):
        if folder.startswith("values"):
            for f in os.listdir(os.path.join(res, folder)):
                for m in re.finditer(r'<macro name="([^"]+)">([^<]*)</macro>', read(os.path.join(res, folder, f))):
                    macros[m.group(1)] = m.group(2)


def fix(text, folder):
    text = re.sub(r'\s*<attr name="android:lStar"\s*/>', "", text)
    text = re.sub(r'\s+android:lStar="[^"]*"', "", text)
    text = re.sub(r'<id name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', text)
    text = re.sub(r'\s*<macro name="[^"]+">[^<]*</macro>', "", text)
    text = re.sub(r"@macro/([A-Za-z0-9_.]+)", lambda m: macros[m.group(1)], text)
    text = re.sub(r'(<attr name="android:[^"]+")\s+format="[^"]*"', r"\1", text)
    text = re.sub(r'<attr format="[^"]*"\s+(name="android:)', r"<attr \1", text)
    text = re.sub(r'<dimen name="([^"]+)">([^<]*%)</dimen>', r'<item name="\1" type="dimen">\2</item>', text)
    if folder.startswith("layout"):
        text = text.replace('"@id/', '"@+id/')
    return text


stamp = os.path.join(fixed, ".done")
if not os.path.exists(stamp) or any(not os.path.isdir(os.path.join(fixed, name)) for name, _, _ in libraries):
    shutil.rmtree(fixed, ignore_errors=True)
    for name, res, _ in libraries:
        for folder in os.listdir(res):
            if too_new.search(folder):
                continue
            out = os.path.join(fixed, name, folder)
            os.makedirs(out, exist_ok=True)
            for f in os.listdir(os.path.join(res, folder)):
                src = os.path.join(res, folder, f)
                if f.endswith(".xml"):
                    with open(os.path.join(out, f), "w", encoding="utf-8") as o:
                        o.write(fix(read(src), folder))
                else:
                    shutil.copy(src, out)
    open(stamp, "w").close()

gen = os.path.join(target, "generated-sources", "r")
os.makedirs(gen, exist_ok=True)
apk = os.path.join(target, "resources.ap_")
cmd = ["aapt", "package", "-f", "-m", "--auto-add-overlay", "-M", "src/main/AndroidManifest.xml",
       "-S", "src/main/res", "-A", "src/main/assets"]
for name, _, _ in libraries:
    cmd += ["-S", os.path.join(fixed, name)]
cmd += ["-I", framework, "-J", gen, "-F", apk,
        "--extra-packages", ":".join(sorted({p for _, _, p in libraries}))]
subprocess.run(cmd, check=True)

# androidx.core reads R.styleable.ColorStateListItem_android_lStar (API 31), which the framework
# resources of this aapt lack: put android:lStar (0x01010647) back in that styleable of each R.
LSTAR = 0x01010647
for folder, _, files in os.walk(gen):
    for f in files:
        path = os.path.join(folder, f)
        text = read(path)
        match = re.search(r"(int\[\] ColorStateListItem = \{)([^}]*)\}", text)
        if f != "R.java" or not match or "ColorStateListItem_android_lStar" in text:
            continue
        ids = [int(v, 16) for v in re.findall(r"0x[0-9a-fA-F]+", match.group(2))]
        at = sum(1 for v in ids if v < LSTAR)
        ids.insert(at, LSTAR)
        text = text[:match.start(2)] + " " + ", ".join("0x%08x" % v for v in ids) + " " + text[match.end(2):]
        text = re.sub(r"(int ColorStateListItem_\w+ = )(\d+);",
                      lambda m: m.group(1) + str(int(m.group(2)) + (int(m.group(2)) >= at)) + ";", text)
        text = text.replace("int ColorStateListItem_android_color = ",
                            "int ColorStateListItem_android_lStar = %d;\n        public static final int ColorStateListItem_android_color = " % at)
        with open(path, "w", encoding="utf-8") as o:
            o.write(text)

config = os.path.join(target, "test-classes", "com", "android", "tools")
os.makedirs(config, exist_ok=True)
with open(os.path.join(config, "test_config.properties"), "w") as f:
    f.write("android_resource_apk=%s\nandroid_merged_manifest=%s\nandroid_custom_package=ai.cuddle.sift\n"
            % (os.path.abspath(apk), os.path.abspath("src/main/AndroidManifest.xml")))
