#!/usr/bin/env python3
"""Unpacks the AARs that Maven copied to target/aar-files, puts their classes on the classpath
(target/classes, or target/test-classes for the test-only ones), rewrites the few resource forms
that Debian's aapt1 rejects, and runs aapt once to make R and the resource APK for Robolectric."""
import glob, os, re, shutil, subprocess, sys, zipfile

FRAMEWORK = sys.argv[1]
TARGET = "target"
TEST_ONLY = ("monitor-", "espresso-idling-resource-")
AARS = os.path.join(TARGET, "aars")


def dedupe_styleable(match):
    seen, lines = set(), []
    for line in match.group(0).split("\n"):
        name = re.search(r'<attr [^>]*name="([^"]+)"\s*/>', line)
        if name and name.group(1) in seen:
            continue
        if name:
            seen.add(name.group(1))
        lines.append(line)
    return "\n".join(lines)


def fix_resources(res):
    for path in glob.glob(os.path.join(res, "*", "*.xml")):
        folder = os.path.basename(os.path.dirname(path))
        if re.search(r"-v(3\d|[4-9]\d)\b", folder):  # folders for API 30 and later: aapt1 knows them not
            os.remove(path)
            continue
        with open(path, encoding="utf-8") as f:
            text = f.read()
        new = re.sub(r'<id name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', text)
        new = new.replace('<attr name="android:lStar"/>', '<attr name="android_lStar" format="float"/>')
        new = re.sub(r'<attr name="android:lStar"\s*format="float"\s*/>', '<attr name="android_lStar" format="float"/>', new)
        new = re.sub(r'\s*<macro [^>]*>[^<]*</macro>', "", new)
        new = re.sub(r'(<item [^>]*android:lStar[^>]*>.*?</item>)', "", new)
        new = re.sub(r'android:lStar="[^"]*"', "", new)
        new = re.sub(r'<attr format="[^"]*" name="(android:[^"]+)"/>', r'<attr name="\1"/>', new)
        new = re.sub(r"<declare-styleable .*?</declare-styleable>", dedupe_styleable, new, flags=re.S)
        if folder.startswith("layout"):
            new = new.replace("@id/", "@+id/")
        if new != text:
            with open(path, "w", encoding="utf-8") as f:
                f.write(new)


def main():
    shutil.rmtree(AARS, ignore_errors=True)
    packages, res_dirs = [], []
    for aar in sorted(glob.glob(os.path.join(TARGET, "aar-files", "*.aar"))):
        name = os.path.basename(aar)[:-4]
        out = os.path.join(AARS, name)
        zipfile.ZipFile(aar).extractall(out)
        classes = os.path.join(TARGET, "test-classes" if name.startswith(TEST_ONLY) else "classes")
        for jar in [os.path.join(out, "classes.jar")] + glob.glob(os.path.join(out, "libs", "*.jar")):
            if os.path.exists(jar):
                with zipfile.ZipFile(jar) as z:
                    z.extractall(classes, [n for n in z.namelist() if not n.startswith("META-INF/")])
        res = os.path.join(out, "res")
        rtxt = os.path.join(out, "R.txt")
        if os.path.isdir(res) and os.listdir(res):
            fix_resources(res)
            res_dirs.append(res)
        if os.path.exists(rtxt) and os.path.getsize(rtxt) > 0:
            manifest = open(os.path.join(out, "AndroidManifest.xml"), encoding="utf-8").read()
            packages.append(re.search(r'package="([^"]+)"', manifest).group(1))
    os.makedirs(os.path.join(TARGET, "generated-sources", "r"), exist_ok=True)
    os.makedirs(os.path.join(TARGET, "robolectric"), exist_ok=True)
    cmd = ["aapt", "package", "-f", "-m", "--auto-add-overlay", "-M", "src/main/AndroidManifest.xml",
           "-I", FRAMEWORK, "--custom-package", "com.melrarel.appbackup", "-S", "src/main/res"]
    for res in res_dirs:
        cmd += ["-S", res]
    cmd += ["--extra-packages", ":".join(sorted(set(packages))), "-J", os.path.join(TARGET, "generated-sources", "r"),
            "-F", os.path.join(TARGET, "robolectric", "resources.ap_")]
    subprocess.run(cmd, check=True)


main()
